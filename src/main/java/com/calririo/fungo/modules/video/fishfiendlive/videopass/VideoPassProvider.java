/*
 * Holds the view handed in at construction and supplies the component with that view, a model
 * built over the given FungoRequest, and the scheduler provider.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoPassProvider {

    private final VideoPassContract.View mView;

    public VideoPassProvider(VideoPassContract.View view) {
        mView = view;
    }

    @CustomScoped
    @Provides
    VideoPassContract.View provideContractView() {
        return mView;
    }

    @CustomScoped
    @Provides
    VideoPassContract.Model provideContractModel(FungoRequest fungoRequest) {
        return new VideoPassModel(fungoRequest);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler() {
        return SchedulerProvider.getInstance();
    }
}
