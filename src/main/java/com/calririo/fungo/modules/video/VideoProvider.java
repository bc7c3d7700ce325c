/*
 * Declares the video screen's bindings: the view is the instance passed to the constructor, the
 * model is a VideoModel built from the injected FungoRequest, and the scheduler source is
 * SchedulerProvider.getInstance(). All three are CustomScoped, so one component keeps a single
 * copy of each.
 */
package com.calririo.fungo.modules.video;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoProvider {
    private final VideoContract.View mView;

    public VideoProvider(VideoContract.View view) {
        this.mView =view;
    }

    @CustomScoped
    @Provides
    VideoContract.View provideContractView(){
        return mView;
    }
    @CustomScoped
    @Provides
    VideoContract.Model provideContractModel(FungoRequest fungoRequest){
        // The FungoRequest argument comes from the component's NetComponent dependency.
        return new VideoModel(fungoRequest);
    }
    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler(){
        return SchedulerProvider.getInstance();
    }
}
