/*
 * Serves the scheduler provider of the VideoRecordSubProvider module through Dagger's Factory
 * interface, passing each get() on to provideScheduler.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecordSubProvider_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
  private final VideoRecordSubProvider module;

  public VideoRecordSubProvider_ProvideSchedulerFactory(VideoRecordSubProvider module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    // Every call reaches the module, so whether callers share one scheduler provider is up to the
    // module; a null result is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(VideoRecordSubProvider module) {
    return new VideoRecordSubProvider_ProvideSchedulerFactory(module);
  }
}
