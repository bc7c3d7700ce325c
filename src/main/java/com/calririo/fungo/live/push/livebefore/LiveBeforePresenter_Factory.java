/*
 * Creates a new LiveBeforePresenter on every get call. It pulls the view, scheduler and model from
 * their providers at that moment and passes them to the presenter's injected constructor.
 */
package com.calririo.fungo.live.push.livebefore;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveBeforePresenter_Factory implements Factory<LiveBeforePresenter> {
  private final Provider<LiveBeforeContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<LiveBeforeContract.Model> modelProvider;

  public LiveBeforePresenter_Factory(
      Provider<LiveBeforeContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LiveBeforeContract.Model> modelProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveBeforePresenter get() {
    // Provider values are read on each call. Whether the three arguments are shared across
    // presenters depends on the providers passed in, such as the scoped ones in
    // DaggerLiveBeforeComponent.
    return new LiveBeforePresenter(viewProvider.get(), schedulerProvider.get(), modelProvider.get());
  }

  public static Factory<LiveBeforePresenter> create(
      Provider<LiveBeforeContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LiveBeforeContract.Model> modelProvider) {
    return new LiveBeforePresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
