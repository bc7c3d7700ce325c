/*
 * Supplies the screen's contract view, model and scheduler to the component, each marked
 * CustomScoped so one instance is kept per component. The view is the object passed to the
 * constructor, and the model wraps the FungoRequest the component obtains from NetComponent. The
 * scheduler is the shared SchedulerProvider instance.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoHotProvider {

    private final VideoHotContract.View mView;

    public VideoHotProvider(VideoHotContract.View view) {
        mView = view;
    }

    @CustomScoped
    @Provides
    VideoHotContract.View provideContractView(){
        return mView;
    }

    @CustomScoped
    @Provides
    VideoHotContract.Model provideContractModel(FungoRequest request){
        return new VideoHotModel(request);
    }

    @CustomScoped
    @Provides
    BaseSchedulerProvider provideScheduler(){
        return SchedulerProvider.getInstance();
    }
}
