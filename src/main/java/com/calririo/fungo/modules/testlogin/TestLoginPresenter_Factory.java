/*
 * Creates a new TestLoginPresenter on every get from providers of view, scheduler and model, asked
 * in that order. It caches nothing itself; the scoped providers the component passes in are what
 * keep the view, scheduler and model shared across presenters.
 */
package com.calririo.fungo.modules.testlogin;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestLoginPresenter_Factory implements Factory<TestLoginPresenter> {

    private final Provider<TestLoginContract.View> viewProvider;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<TestLoginContract.Model> modelProvider;

    public TestLoginPresenter_Factory(
            Provider<TestLoginContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<TestLoginContract.Model> modelProvider) {
        // These checks run only when assertions are enabled; with them off, a null provider is
        // stored and fails on the first get.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public TestLoginPresenter get() {
        return new TestLoginPresenter(
                viewProvider.get(),
                schedulerProvider.get(),
                modelProvider.get());
    }

    /**
     * Static entry point used by the component; it does the same as calling the constructor.
     */
    public static Factory<TestLoginPresenter> create(
            Provider<TestLoginContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<TestLoginContract.Model> modelProvider) {
        return new TestLoginPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
    }
}
