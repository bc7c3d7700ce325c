/*
 * Dagger module that holds the fragment as the contract view and supplies it, a CommentModel built
 * on the injected FungoRequest, and the SchedulerProvider singleton.
 */
package com.calririo.fungo.modules.comment;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentProvider {
    private final CommentContract.View mView;

    public CommentProvider(CommentContract.View mView) {
        this.mView = mView;

    }

    /**
     * Scoped, so one component returns this same view every time it is requested.
     */
    @CustomScoped
    @Provides
    CommentContract.View provideContractView() {
        return mView;
    }

    @CustomScoped
    @Provides
    CommentContract.Model provideContractModel(FungoRequest fungoRequest) {
        // The component wraps this scoped method in a ScopedProvider, so it builds one
        // CommentModel per component.
        return new CommentModel(fungoRequest);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler() {
        return SchedulerProvider.getInstance();
    }

}
