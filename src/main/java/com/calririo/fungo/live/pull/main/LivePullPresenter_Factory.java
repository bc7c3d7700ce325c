/*
 * Dagger factory that builds a LivePullPresenter from three providers. Each call to get() asks
 * every provider for a value again, so each call yields a new presenter built from whatever view,
 * schedulers and model those providers return. The static create method is the usual way to obtain
 * the factory, and the asserts reject null providers only when assertions are enabled.
 */
package com.calririo.fungo.live.pull.main;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePullPresenter_Factory implements Factory<LivePullPresenter> {
  private final Provider<LivePullContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<LivePullContract.Model> modelProvider;

  public LivePullPresenter_Factory(
      Provider<LivePullContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LivePullContract.Model> modelProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LivePullPresenter get() {
    // Arguments follow the constructor's order: view, schedulers, model.
    return new LivePullPresenter(viewProvider.get(), schedulerProvider.get(), modelProvider.get());
  }

  public static Factory<LivePullPresenter> create(
      Provider<LivePullContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LivePullContract.Model> modelProvider) {
    return new LivePullPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
