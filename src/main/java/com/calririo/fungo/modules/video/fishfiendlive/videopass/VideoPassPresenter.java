/*
 * Drives the video-pass view from the model's two streams, each subscribed on the io scheduler and
 * observed on the ui scheduler. subscribe starts the init signal, which on arrival sets loading
 * state 3 and the success view. requestVideoData fetches the list and hands it to showPassVideo.
 * Both subscriptions live in one CompositeDisposable, so subscribe must come before
 * requestVideoData, and unSubscribe ends both for good.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.CustomSubscriber;
import com.calririo.fungo.entity.video.VideoPass;
import com.calririo.fungo.util.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

import javax.inject.Inject;

public class VideoPassPresenter implements VideoPassContract.Presenter {

    private final VideoPassContract.Model mModel;

    private final VideoPassContract.View mView;

    private final BaseSchedulerProvider mSchedulerProvider;

    private final CompositeDisposable mSubscriptions;

    @Inject
    public VideoPassPresenter(VideoPassContract.View view, BaseSchedulerProvider schedulerProvider, VideoPassContract.Model model) {
        this.mModel = model;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
    }


    @Override
    public void subscribe() {
        // clear disposes anything still running, so calling subscribe twice restarts the init
        // signal instead of running two at once.
        mSubscriptions.clear();
        CustomSubscriber<Integer> subscription = mModel.getInitData()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new CustomSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer s) {
                        mView.showLoadingIndicator(3);
                        mView.showSuccessView();
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        mView.showLoadingIndicator(2);
                        mView.showHttpErrorView();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // After dispose the composite is finished: any later add disposes the new subscription at
        // once, so this presenter cannot be restarted.
        mSubscriptions.dispose();
    }

    @Override
    public void requestVideoData() {
        // The returned ResourceObserver is a Disposable, which is what lets it join mSubscriptions
        // below.
        ResourceObserver<VideoPass> passVideo = mModel.getPassVideo("example_user", "PASSWORD_PLACEHOLDER")
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ResourceObserver<VideoPass>() {
                    @Override
                    public void onNext(VideoPass videoPass) {
                        Logger.i("video-----獲取數據成功------------>");
                        mView.showPassVideo(videoPass);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the init signal too, so its success view does not hide the error
                        mSubscriptions.clear();
                        // Same error state 2 as the init stream's failure path.
                        mView.showLoadingIndicator(2);
                        mView.showHttpErrorView();
                    }

                    @Override
                    public void onComplete() {
                        Logger.i("video-----onComplet------------>");
                    }
                });

        mSubscriptions.add(passVideo);

    }

}
