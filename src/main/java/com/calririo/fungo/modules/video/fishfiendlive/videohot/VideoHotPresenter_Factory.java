/*
 * Creates a VideoHotPresenter on each get() from three providers: view, scheduler and model. In
 * the component those three providers are scoped, so every presenter built here shares the same
 * view, scheduler and model instances. The presenter itself, with its own subscription group, is
 * new each time. create is a static shorthand for the constructor.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoHotPresenter_Factory implements Factory<VideoHotPresenter> {
    private final Provider<VideoHotContract.View> viewProvider;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<VideoHotContract.Model> modelProvider;

    public VideoHotPresenter_Factory(
            Provider<VideoHotContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<VideoHotContract.Model> modelProvider) {
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public VideoHotPresenter get() {
        return new VideoHotPresenter(
                viewProvider.get(), schedulerProvider.get(), modelProvider.get());
    }

    public static Factory<VideoHotPresenter> create(
            Provider<VideoHotContract.View> viewProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<VideoHotContract.Model> modelProvider) {
        return new VideoHotPresenter_Factory(viewProvider, schedulerProvider, modelProvider);
    }
}
