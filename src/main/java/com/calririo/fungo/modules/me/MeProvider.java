/*
 * Module holding the fragment's view and providing it, a MeModel built around the supplied request
 * object, and the scheduler returned by SchedulerProvider.getInstance(); CustomScoped makes each
 * one a single instance per component.
 */
package com.calririo.fungo.modules.me;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class MeProvider {
    private final MeContract.View mView;

    /**
     * The view is captured once here, so the module belongs to one fragment.
     */
    public MeProvider(MeContract.View view) {
        mView = view;
    }

    @CustomScoped
    @Provides
    MeContract.View provideContractView() {
        return mView;
    }

    @CustomScoped
    @Provides
    MeContract.Model provideContractModel(FungoRequest request) {
        return new MeModel(request);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler() {
        return SchedulerProvider.getInstance();
    }
}
