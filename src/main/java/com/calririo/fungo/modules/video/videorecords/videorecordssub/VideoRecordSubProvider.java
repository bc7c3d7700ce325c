/*
 * Supplies the bindings for a record page. The view is the object handed to the constructor, the
 * model is a VideoRecordSubModel built on the injected FungoRequest, and the scheduler is
 * SchedulerProvider's shared instance. All three are CustomScoped, so one component reuses each
 * after first creating it.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoRecordSubProvider {

    private final VideoRecordSubContract.View mView;

    /**
     * The fragment passes itself here, so the view binding is that same fragment.
     */
    public VideoRecordSubProvider(VideoRecordSubContract.View view) {
        mView = view;
    }

    @CustomScoped
    @Provides
    VideoRecordSubContract.View provideContractView() {
        return mView;
    }

    @CustomScoped
    @Provides
    VideoRecordSubContract.Model provideContractModel(FungoRequest fungoRequest) {
        return new VideoRecordSubModel(fungoRequest);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler() {
        return SchedulerProvider.getInstance();
    }


}
