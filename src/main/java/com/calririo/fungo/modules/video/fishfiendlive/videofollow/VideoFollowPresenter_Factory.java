/*
 * Builds a VideoFollowPresenter from three providers each time get is called, with no caching. Any
 * scoping of the view, scheduler and model is therefore decided by the providers passed in. create
 * is the static entry point the component uses.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoFollowPresenter_Factory implements Factory<VideoFollowPresenter> {
  private final Provider<VideoFollowContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<VideoFollowContract.Model> modelProvider;

  public VideoFollowPresenter_Factory(
      Provider<VideoFollowContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoFollowContract.Model> modelProvider) {
    // Java assertions run only when enabled. Otherwise a null provider is stored and fails later
    // with a NullPointerException in get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoFollowPresenter get() {
    // Arguments are fetched in the constructor's order: view, scheduler provider, model.
    return new VideoFollowPresenter(
        viewProvider.get(), schedulerProvider.get(), modelProvider.get());
  }

  public static Factory<VideoFollowPresenter> create(
      Provider<VideoFollowContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoFollowContract.Model> modelProvider) {
    return new VideoFollowPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
