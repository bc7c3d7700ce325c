/*
 * Dagger module for the live-before screen. It exposes the view given to its constructor, a
 * LiveBeforeModel over the injected FungoRequest, and the SchedulerProvider singleton. Each is
 * marked CustomScoped, so one component reuses the same instance.
 */
package com.calririo.fungo.live.push.livebefore;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveBeforeProvider {
    private final LiveBeforeContract.View mView;

    public LiveBeforeProvider(LiveBeforeContract.View view) {
        mView = view;
    }


    @CustomScoped
    @Provides
    LiveBeforeContract.View provideContractView(){
        return mView;
    }
    @CustomScoped
    @Provides
    LiveBeforeContract.Model provideContractModel(FungoRequest request){
        return new LiveBeforeModel(request);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler(){
        return SchedulerProvider.getInstance();
    }

}
