/*
 * Dagger module for the preview screen. It binds the view it is given, a PreviewModel built on the
 * FungoRequest from NetComponent, and the scheduler provider. All three are @CustomScoped, and the
 * component caches each result through ScopedProvider.
 */
package com.calririo.fungo.player.live.preview;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class PreviewProvider {

    private final PreviewContract.View mView;

    public PreviewProvider(PreviewContract.View view){
        mView = view;
    }

    @CustomScoped
    @Provides
    PreviewContract.View provideContractView(){
        return mView;
    }

    @CustomScoped
    @Provides
    PreviewContract.Model provideContractModel(FungoRequest fungoRequest){
        return new PreviewModel(fungoRequest);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler(){
        return SchedulerProvider.getInstance();
    }
}
