/*
 * Drives the video screen. subscribe waits for the model's startup signal and tells the view to
 * show success or error. RequestVideoData runs both page sources concurrently, gathers every page
 * they emit into one list, and hands that list to the view once both have finished, even if one
 * failed. All subscriptions go into one CompositeDisposable so unSubscribe can stop them together.
 */
package com.calririo.fungo.modules.video;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.CustomSubscriber;
import com.calririo.fungo.entity.VideoPageModel;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoPresenter implements VideoContract.Presenter {

    private final VideoContract.View mView;
    private final VideoContract.Model mModel;
    /**
     * Replaced with a new empty list at the start of each RequestVideoData subscription and filled
     * in onNext. The view receives this same list object.
     */
    List<VideoPageModel> videoPageModels;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mSubscriptions;

    @Inject
    public VideoPresenter(VideoContract.View view, BaseSchedulerProvider mSchedulerProvider, VideoContract.Model model) {

        mModel = model;
        mView = view;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        // clear disposes earlier subscriptions but keeps the container usable, so calling
        // subscribe again restarts the signal without stacking observers. It also cancels a
        // pending RequestVideoData.
        mSubscriptions.clear();
        CustomSubscriber<Integer> customSubscriber = mModel.getInitData()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new CustomSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer o) {
                        ToastUtils.openToast("加载成功", 3);
                        // On success the view gets state 3 and then showSuccessView. The error
                        // path below passes 2 and then showHttpErrorView.
                        mView.showLoadingIndicator(3);
                        mView.showSuccessView();

                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showLoadingIndicator(2);
                        mView.showHttpErrorView();
                    }
                });
        mSubscriptions.add(customSubscriber);
    }

    @Override
    public void unSubscribe() {
        // After dispose, anything later added to the container is disposed at once, so subscribe
        // or RequestVideoData called afterwards deliver nothing to the view.
        mSubscriptions.dispose();
    }

    @Override
    public void login() {
    }

    @Override
    public void RequestVideoData() {
        Observable<VideoPageModel> videoData = mModel.getVideoData("mountain", "123456");
        Observable<VideoPageModel> tvData = mModel.getTvData("mountain", "123456");
        // mergeDelayError subscribes to both sources together and holds back any error until the
        // other source has also finished, so the surviving source's page still arrives before
        // onError.
        Observable<VideoPageModel> mergedObserbable = Observable.mergeDelayError(videoData, tvData);

        // subscribeWith returns the observer itself, which is also a Disposable, so it can be
        // added to mSubscriptions.
        ResourceObserver<VideoPageModel> resourceObserver = mergedObserbable.subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ResourceObserver<VideoPageModel>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs once per subscription before any item, so each request
                        // starts from an empty list and never mixes in pages from an earlier call.
                        videoPageModels = new ArrayList<>();

                    }

                    @Override
                    public void onNext(VideoPageModel videoPageData) {
                        Logger.i("video-----獲取數據成功------------>");
                        videoPageModels.add(videoPageData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("video-----獲取數據失败------------>");
                        // An error still shows the partial list: if the video source fails and the
                        // TV source succeeds, the view gets a one-item list; if both fail, it gets
                        // an empty list.
                        mView.showVideoData(videoPageModels);
                    }

                    @Override
                    public void onComplete() {
                        Logger.i("video-----onComplet------------>");
                        // Reached only when both sources completed, so the list holds one page
                        // from each, in arrival order.
                        mView.showVideoData(videoPageModels);
                    }
                });
        mSubscriptions.add(resourceObserver);
    }
}
