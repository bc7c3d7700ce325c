/*
 * Module that supplies the splash view given to its constructor, a SplashModel built from an
 * injected FungoRequest, and a scheduler provider; every binding is CustomScoped.
 */
package com.calririo.fungo.modules.splash;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class SplashProvider {

    private final SplashContract.View mView;
    public SplashProvider(SplashContract.View view){
        this.mView = view;
    }

    @Provides
    @CustomScoped
    SplashContract.View provideContractView(){
        return mView;
    }

    @Provides
    @CustomScoped
    SplashContract.Model provideContractModel(FungoRequest request){
        return new SplashModel(request);
    }

    @Provides
    @CustomScoped
    BaseSchedulerProvider provideScheduler(){
        // Takes the scheduler from SchedulerProvider.getInstance instead of building a new one.
        return SchedulerProvider.getInstance();
    }
}
