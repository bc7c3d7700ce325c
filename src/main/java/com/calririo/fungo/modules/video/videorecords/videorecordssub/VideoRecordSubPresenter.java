/*
 * Coordinates the record page. subscribe starts the model's one-second init signal, and
 * getRecordsData fetches the list for a category. Both streams are subscribed on the io scheduler
 * and observed on the ui scheduler. Each subscription joins one CompositeDisposable, which
 * subscribe clears and unSubscribe disposes. So subscribe must come before getRecordsData, and
 * unSubscribe only at teardown. The init signal sets loading state 3, and an error from either
 * stream sets state 2 and shows the error view.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.CustomSubscriber;
import com.calririo.fungo.entity.video.VideoReordsSubBean;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

import javax.inject.Inject;

public class VideoRecordSubPresenter implements VideoRecordSubContract.Presenter {

    private final VideoRecordSubContract.Model mModel;
    private final VideoRecordSubContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds the init and list subscriptions together. clear disposes them but allows reuse;
     * dispose also blocks later additions.
     */
    private final CompositeDisposable mSubscriptions;

    @Inject
    public VideoRecordSubPresenter(VideoRecordSubContract.View view,
                                   BaseSchedulerProvider schedulerProvider,
                                   VideoRecordSubContract.Model model) {
        mModel = model;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();

    }

    @Override
    public void subscribe() {
        // Drops any earlier init or list subscription, so repeated calls do not stack duplicate
        // streams.
        mSubscriptions.clear();
        CustomSubscriber<Integer> customSubscriber = mModel.getInitData()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new CustomSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        ToastUtils.openToast("加载成功", 3);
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
        mSubscriptions.dispose();
    }

    @Override
    public void getRecordsData(String type) {
        // A ResourceObserver is used because subscribeWith returns it as a Disposable that can
        // join mSubscriptions.
        ResourceObserver<VideoReordsSubBean> resourceObserver = mModel.getRecordsData(type, "123456")
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ResourceObserver<VideoReordsSubBean>() {
                    @Override
                    public void onNext(VideoReordsSubBean videoReordsSubBean) {
                        mView.showRecordsData(videoReordsSubBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Clears the init signal too, so its success view does not hide the error
                        mSubscriptions.clear();
                        mView.showLoadingIndicator(2);
                        mView.showHttpErrorView();
                    }

                    // Completion only logs; the list was already shown in onNext.
                    @Override
                    public void onComplete() {
                        Logger.i("video-----onComplet------------>");
                    }
                });
        mSubscriptions.add(resourceObserver);
    }
}
