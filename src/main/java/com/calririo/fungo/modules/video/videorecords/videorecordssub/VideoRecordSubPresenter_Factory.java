/*
 * Builds a VideoRecordSubPresenter from three providers and asks each for its value on every get,
 * so each call returns a new presenter. Whether the inputs are shared depends on the providers
 * passed in; the component passes scoped ones. The constructor's non-null asserts run only when
 * assertions are enabled.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRecordSubPresenter_Factory implements Factory<VideoRecordSubPresenter> {
  private final Provider<VideoRecordSubContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<VideoRecordSubContract.Model> modelProvider;

  public VideoRecordSubPresenter_Factory(
      Provider<VideoRecordSubContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoRecordSubContract.Model> modelProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoRecordSubPresenter get() {
    // Values are fetched in the constructor's parameter order: view, scheduler, model.
    return new VideoRecordSubPresenter(
        viewProvider.get(),
            schedulerProvider.get(),
            modelProvider.get());
  }

  public static Factory<VideoRecordSubPresenter> create(
      Provider<VideoRecordSubContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoRecordSubContract.Model> modelProvider) {
    return new VideoRecordSubPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
