/*
 * Supplies the scheduler provider from a VideoProvider module. Each get() calls provideScheduler()
 * and throws NullPointerException with the message if it returns null.
 */
package com.calririo.fungo.modules.video;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final VideoProvider module;

  public VideoProvider_ProvideSchedulerFactory(VideoProvider module) {
    // Enforced only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(VideoProvider module) {
    return new VideoProvider_ProvideSchedulerFactory(module);
  }
}
