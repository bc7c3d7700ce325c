/*
 * Creates SplashPresenter instances from three providers: view, scheduler and model. Each get asks
 * every provider again and builds a new presenter. Any sharing comes from the providers passed in,
 * such as the scoped ones the splash component supplies.
 */
package com.calririo.fungo.modules.splash;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {

    private final Provider<SplashContract.View> viewProvider;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<SplashContract.Model> modelProvider;

    public SplashPresenter_Factory(
            Provider<SplashContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<SplashContract.Model> modelProvider) {
        // These checks run only when Java assertions are enabled; with them off, a null provider
        // is stored and fails later at get.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public SplashPresenter get() {
        // Arguments are fetched in constructor order: view, then scheduler, then model.
        return new SplashPresenter(
                viewProvider.get(),
                schedulerProvider.get(),
                modelProvider.get());
    }

    public static Factory<SplashPresenter> create(
            Provider<SplashContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<SplashContract.Model> modelProvider) {
        return new SplashPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
    }
}
