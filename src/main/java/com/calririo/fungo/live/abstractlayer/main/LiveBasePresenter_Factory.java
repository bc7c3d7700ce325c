/*
 * Builds LiveBasePresenter instances for Dagger. Each get call pulls a view, a scheduler provider
 * and a model from the three providers stored at construction and passes them to the presenter's
 * constructor.
 */
package com.calririo.fungo.live.abstractlayer.main;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveBasePresenter_Factory implements Factory<LiveBasePresenter> {
  private final Provider<LiveBaseContract.View> viewProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<LiveBaseContract.Model> modelProvider;

  public LiveBasePresenter_Factory(
      Provider<LiveBaseContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LiveBaseContract.Model> modelProvider) {
    // These asserts check for null providers only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails later, in get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveBasePresenter get() {
    // Nothing is cached here: every call makes a new presenter.
    return new LiveBasePresenter(viewProvider.get(), schedulerProvider.get(), modelProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<LiveBasePresenter> create(
      Provider<LiveBaseContract.View> viewProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LiveBaseContract.Model> modelProvider) {
    return new LiveBasePresenter_Factory(viewProvider, schedulerProvider, modelProvider);
  }
}
