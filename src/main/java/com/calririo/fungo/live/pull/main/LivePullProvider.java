/*
 * Dagger module for the live pull screen: it hands out the view given at construction, builds the
 * model from an injected FungoRequest, and supplies the shared SchedulerProvider instance. All
 * three bindings are CustomScoped, so each is created once per scoped component.
 */
package com.calririo.fungo.live.pull.main;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class LivePullProvider {


    private final LivePullContract.View mView;

    public LivePullProvider(LivePullContract.View view) {
        mView = view;
    }

    @CustomScoped
    @Provides
    LivePullContract.View provideContractView() {
        return mView;
    }


    @CustomScoped
    @Provides
    LivePullContract.Model provideContractModel(FungoRequest request) {
        return new LivePullModel(request);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler() {
        return SchedulerProvider.getInstance();
    }
}
