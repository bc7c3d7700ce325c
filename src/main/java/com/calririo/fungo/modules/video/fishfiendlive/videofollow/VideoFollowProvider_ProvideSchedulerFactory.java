/*
 * Hands Dagger the scheduler provider that VideoFollowProvider builds; the factory keeps the
 * module and calls provideScheduler on each get().
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoFollowProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final VideoFollowProvider module;

  public VideoFollowProvider_ProvideSchedulerFactory(VideoFollowProvider module) {
    // The assert is checked only when Java assertions are enabled; otherwise a null module gets
    // past construction and fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(VideoFollowProvider module) {
    return new VideoFollowProvider_ProvideSchedulerFactory(module);
  }
}
