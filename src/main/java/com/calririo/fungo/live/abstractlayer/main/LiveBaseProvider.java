/*
 * Dagger module for the live-room contract. It returns the view passed to its constructor, builds
 * a LiveBaseModel over the injected FungoRequest, and supplies the scheduler provider from
 * SchedulerProvider.getInstance. Each binding is under the CustomScoped scope.
 */
package com.calririo.fungo.live.abstractlayer.main;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class LiveBaseProvider {

    /**
     * Held so that provideContractView hands the same view object to every request.
     */
    private final LiveBaseContract.View mView;

    public LiveBaseProvider(LiveBaseContract.View view) {
        mView = view;
    }

    @CustomScoped
    @Provides
    LiveBaseContract.View provideContractView() {
        return mView;
    }

    @CustomScoped
    @Provides
    LiveBaseContract.Model provideContractModel(FungoRequest request) {
        return new LiveBaseModel(request);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler() {
        return SchedulerProvider.getInstance();
    }

}
