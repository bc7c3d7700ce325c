/*
 * Builds LivePushPresenter instances from three providers, which supply the view, the scheduler
 * provider and the model.
 */
package com.calririo.fungo.live.push.main;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePushPresenter_Factory implements Factory<LivePushPresenter> {
  private final Provider<LivePushContract.View> viewProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<LivePushContract.Model> modelProvider;

  public LivePushPresenter_Factory(
      Provider<LivePushContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LivePushContract.Model> modelProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null providers are stored
    // without a check.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LivePushPresenter get() {
    // Each get builds a new presenter and asks each provider for its current instance, so sharing
    // depends on how those providers are scoped.
    return new LivePushPresenter(viewProvider.get(), schedulerProvider.get(), modelProvider.get());
  }

  public static Factory<LivePushPresenter> create(
      Provider<LivePushContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LivePushContract.Model> modelProvider) {
    return new LivePushPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
