/*
 * Supplies the follow screen's bindings: the View passed to the constructor, a VideoFollowModel
 * built on the given FungoRequest, and the shared SchedulerProvider instance. Each method is
 * CustomScoped, so one component instance calls it at most once and reuses the result.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class VideoFollowProvider {
    private final VideoFollowContract.View mView;

    public VideoFollowProvider(VideoFollowContract.View view) {
        mView = view;
    }

    @CustomScoped
    @Provides
    VideoFollowContract.View provideContractView() {
        return mView;
    }

    @CustomScoped
    @Provides
    VideoFollowContract.Model provideContractModel(FungoRequest fungoRequest) {
        // Each call builds a new model. The scope on this method is what makes it one per
        // component.
        return new VideoFollowModel(fungoRequest);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler() {
        return SchedulerProvider.getInstance();
    }

}
