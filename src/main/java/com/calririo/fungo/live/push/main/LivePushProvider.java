/*
 * Dagger module that supplies three things under CustomScoped: the live-push view passed in at
 * construction, a LivePushModel built on the injected FungoRequest, and the shared
 * SchedulerProvider instance.
 */
package com.calririo.fungo.live.push.main;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class LivePushProvider {

    private final LivePushContract.View mView;

    public LivePushProvider(LivePushContract.View view) {
        // The same view object is returned by every provideContractView call.
        mView = view;
    }

    @CustomScoped
    @Provides
    LivePushContract.View provideContractView() {
        return mView;
    }

    @CustomScoped
    @Provides
    LivePushContract.Model provideContractModel(FungoRequest request) {
        return new LivePushModel(request);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler() {
        return SchedulerProvider.getInstance();
    }
}
