/*
 * Builds a VideoPassPresenter on every get by asking each of the three providers for its value, in
 * view, scheduler, model order, and passing them to the presenter's constructor. Whether those
 * values are shared depends on the providers passed in; in this component all three are scoped, so
 * only the presenter itself is new each time.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPassPresenter_Factory implements Factory<VideoPassPresenter> {
  private final Provider<VideoPassContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<VideoPassContract.Model> modelProvider;

  public VideoPassPresenter_Factory(
      Provider<VideoPassContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoPassContract.Model> modelProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider fails later,
    // inside get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoPassPresenter get() {
    return new VideoPassPresenter(
        viewProvider.get(), schedulerProvider.get(), modelProvider.get());
  }

  public static Factory<VideoPassPresenter> create(
      Provider<VideoPassContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoPassContract.Model> modelProvider) {
    return new VideoPassPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
