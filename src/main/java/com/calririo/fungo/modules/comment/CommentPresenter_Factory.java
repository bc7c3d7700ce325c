/*
 * Dagger factory that builds a new CommentPresenter on every get, taking the view, the scheduler
 * provider and the model from their providers at that moment. The factory is not scoped itself, so
 * any sharing of these parts comes only from the scoped providers passed in by the component.
 */
package com.calririo.fungo.modules.comment;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
    private final Provider<CommentContract.View> viewProvider;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<CommentContract.Model> modelProvider;

    public CommentPresenter_Factory(
            Provider<CommentContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<CommentContract.Model> modelProvider) {
        // These asserts only check when assertions are enabled at runtime; otherwise a null
        // provider surfaces later as a NullPointerException in get.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommentPresenter get() {
        return new CommentPresenter(viewProvider.get(), schedulerProvider.get(), modelProvider.get());
    }

    public static Factory<CommentPresenter> create(
            Provider<CommentContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<CommentContract.Model> modelProvider) {
        return new CommentPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
    }
}
