/*
 * Dagger module that gives the component its view, model and scheduler, each marked CustomScoped,
 * so one component builds each of them once.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoLiveProvider {

    /**
     * VideoLiveFragment passes itself here, so the module holds that fragment for as long as the
     * component lives.
     */
    private final VideoLiveContract.View mView;

    public VideoLiveProvider(VideoLiveContract.View view) {
        this.mView = view;
    }

    @CustomScoped
    @Provides
    VideoLiveContract.View provideContractView() {
        return mView;
    }

    @CustomScoped
    @Provides
    VideoLiveContract.Model provideContractModel(FungoRequest fungoRequest) {
        // Each call wraps the given FungoRequest in a new VideoLiveModel, and the scoping limits
        // this to once per component.
        return new VideoLiveModel(fungoRequest);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler() {
        // Returns what SchedulerProvider.getInstance gives rather than building a scheduler here.
        return SchedulerProvider.getInstance();
    }
}
