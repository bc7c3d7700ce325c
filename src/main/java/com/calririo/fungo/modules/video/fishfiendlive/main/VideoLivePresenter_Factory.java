/*
 * Builds a new VideoLivePresenter on every get, pulling the view, scheduler and model from their
 * providers in constructor order. It keeps no instance, so any sharing comes only from what those
 * providers return.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLivePresenter_Factory implements Factory<VideoLivePresenter> {
  private final Provider<VideoLiveContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<VideoLiveContract.Model> modelProvider;

  public VideoLivePresenter_Factory(
      Provider<VideoLiveContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoLiveContract.Model> modelProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoLivePresenter get() {
    // In DaggerVideoLiveComponent the three providers are scoped, so presenters made here differ
    // from each other but share the same view, scheduler and model.
    return new VideoLivePresenter(
        viewProvider.get(), schedulerProvider.get(), modelProvider.get());
  }

  public static Factory<VideoLivePresenter> create(
      Provider<VideoLiveContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoLiveContract.Model> modelProvider) {
    return new VideoLivePresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
