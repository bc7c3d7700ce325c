/*
 * Lets Dagger obtain the BaseSchedulerProvider from the VideoPassProvider module; create is the
 * entry point, and get() delegates to the module each time.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPassProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final VideoPassProvider module;

  public VideoPassProvider_ProvideSchedulerFactory(VideoPassProvider module) {
    // The assert runs only with assertions enabled, so a null module can pass construction and
    // then fail at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(VideoPassProvider module) {
    return new VideoPassProvider_ProvideSchedulerFactory(module);
  }
}
