/*
 * Builds a VideoPresenter from three providers, one each for the view, the scheduler source and
 * the model. The providers are stored at construction and asked for values only when get runs.
 * Whether presenters share a view or model therefore depends on how those providers are scoped.
 * create is a static shortcut for the constructor.
 */
package com.calririo.fungo.modules.video;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final Provider<VideoContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<VideoContract.Model> modelProvider;

  public VideoPresenter_Factory(
      Provider<VideoContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoContract.Model> modelProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoPresenter get() {
    // Nothing is cached here, so every get returns a new presenter.
    return new VideoPresenter(
        viewProvider.get(), schedulerProvider.get(), modelProvider.get());
  }

  public static Factory<VideoPresenter> create(
      Provider<VideoContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<VideoContract.Model> modelProvider) {
    return new VideoPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
