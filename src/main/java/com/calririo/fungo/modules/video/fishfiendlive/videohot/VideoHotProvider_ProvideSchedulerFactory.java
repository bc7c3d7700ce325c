/*
 * Wraps the VideoHotProvider module as a Factory for BaseSchedulerProvider, calling its
 * provideScheduler on every get().
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoHotProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final VideoHotProvider module;

  public VideoHotProvider_ProvideSchedulerFactory(VideoHotProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    // Nothing is cached here: each get() calls the module again, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(VideoHotProvider module) {
    return new VideoHotProvider_ProvideSchedulerFactory(module);
  }
}
