/*
 * Supplies the BaseSchedulerProvider made by the VideoLiveProvider module to Dagger: create wraps
 * the module, and every get() asks the module again.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoLiveProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final VideoLiveProvider module;

  public VideoLiveProvider_ProvideSchedulerFactory(VideoLiveProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    // If provideScheduler returns null, this throws NullPointerException with the message below,
    // so the null never reaches the class being injected.
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(VideoLiveProvider module) {
    return new VideoLiveProvider_ProvideSchedulerFactory(module);
  }
}
