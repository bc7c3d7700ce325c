/*
 * Drives the follow screen from two Rx streams. Each is subscribed on the io scheduler and
 * observed on the provider's ui scheduler, where the View callbacks run. subscribe runs the
 * start-up stream and reports a loading state plus success or error to the View; requestVideoData
 * sends the list request and can hand a list to showFollowData. Both subscriptions live in one
 * CompositeDisposable that unSubscribe disposes, so subscribe must come before requestVideoData,
 * and neither works after unSubscribe.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.CustomSubscriber;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Listens to user actions from the UI ({@link VideoFollowFragment}), retrieves the data and updates
 * the BaseView
 **/
public class VideoFollowPresenter implements VideoFollowContract.Presenter {
    private final VideoFollowContract.Model mModel;
    private final VideoFollowContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mSubscriptions;
    @Inject
    public VideoFollowPresenter(
            VideoFollowContract.View baseView,
            BaseSchedulerProvider schedulerProvider,
            VideoFollowContract.Model model) {
        mModel = model;
        mView =  baseView;
        mSchedulerProvider = schedulerProvider;
        // One composite holds every subscription for the presenter's lifetime.
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        // clear disposes earlier subscriptions but keeps the composite usable. A repeated
        // subscribe therefore does not stack start-up streams, but it also cancels any list
        // request started before it.
        mSubscriptions.clear();
        CustomSubscriber<Integer> customSubscriber = mModel.getInitData()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new CustomSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer o) {
                        ToastUtils.openToast("加载成功", 3);
                        // getInitData emits a single value, so this runs once per subscribe, about
                        // a second after it. The 3 here and the 2 below are state codes passed on
                        // to the View.
                        mView.showLoadingIndicator(3);
                        mView.showSuccessView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showLoadingIndicator(2);
                        mView.showHttpErrorView();
                    }
                });
        mSubscriptions.add(customSubscriber);

    }

    @Override
    public void unSubscribe() {
        // Unlike clear, dispose is final. Later add calls dispose whatever they are given
        // immediately.
        mSubscriptions.dispose();
    }
    @Override
    public void requestVideoData() {
        ResourceObserver<ArrayList> resourceObserver = mModel.getFollowData("example_user","PASSWORD_PLACEHOLDER")
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ResourceObserver<ArrayList>() {
                    @Override
                    public void onNext(ArrayList list) {
                        Logger.i("video-----獲取數據成功------------>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fall back to a fixed stream when the request fails
                        List<String> list = new ArrayList<>();
                        list.add("http://203.0.113.10:8080/c3d3cfcb148ddec3406bff11134e9523/5850b1c9/nn_live/nn_x64/ZGlkPWM0MmQ1ZDI5Mzg4ZjRkNzQ,/KLCDMPP360.flv");
                    // showFollowData receives this one-entry list, so its adapter has a single row
                    // at position 0.
                    mView.showFollowData(list);
                    }

                    @Override
                    public void onComplete() {
                        Logger.i("video-----onComplet------------>");
                    }
                });
        // This is added after subscribe's clear, so it is disposed only by unSubscribe or by a
        // later subscribe.
        mSubscriptions.add(resourceObserver);
    }

}
