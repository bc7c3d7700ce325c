/*
 * Builds an MePresenter from three providers, pulling a view, scheduler and model from them on
 * each get; whether those repeat depends on how the providers are scoped.
 */
package com.calririo.fungo.modules.me;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<MeContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<MeContract.Model> modelProvider;

  public MePresenter_Factory(
      Provider<MeContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<MeContract.Model> modelProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces later as
    // NullPointerException in get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MePresenter get() {
    // Argument order must match the MePresenter constructor: view, scheduler, model.
    return new MePresenter(viewProvider.get(), schedulerProvider.get(), modelProvider.get());
  }

  public static Factory<MePresenter> create(
      Provider<MeContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<MeContract.Model> modelProvider) {
    return new MePresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
