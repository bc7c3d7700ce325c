/*
 * Builds presenters for the component. Each get() reads the view, scheduler provider and model
 * from their providers and passes them to a new PreviewPresenter, so any sharing comes from those
 * providers, not from this factory.
 */
package com.calririo.fungo.player.live.preview;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewPresenter_Factory implements Factory<PreviewPresenter> {
    private final Provider<PreviewContract.View> viewProvider;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<PreviewContract.Model> modelProvider;

    public PreviewPresenter_Factory(
            Provider<PreviewContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<PreviewContract.Model> modelProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, at get().
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public PreviewPresenter get() {
        return new PreviewPresenter(
                viewProvider.get(), schedulerProvider.get(), modelProvider.get());
    }

    /**
     * Static entry point used by the component; same as calling the constructor.
     */
    public static Factory<PreviewPresenter> create(
            Provider<PreviewContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<PreviewContract.Model> modelProvider) {
        return new PreviewPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
    }
}
