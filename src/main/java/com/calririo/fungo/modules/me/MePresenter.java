/*
 * Loads the Me screen's initial data from the model on the io scheduler, delivers results on the
 * ui scheduler, and turns them into view calls. Active subscriptions are kept in a
 * CompositeDisposable so subscribe and unSubscribe can manage them.
 */
package com.calririo.fungo.modules.me;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.CustomSubscriber;
import com.calririo.fungo.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MePresenter implements MeContract.Presenter {

    private final MeContract.View mView;
    private final MeContract.Model mModel;
    private final CompositeDisposable mSubscriptions;
    private final BaseSchedulerProvider mSchedulerProvider;

    @Inject
    public MePresenter(MeContract.View view, BaseSchedulerProvider schedulerProvider, MeContract.Model model) {
        mModel = model;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        // Clearing first disposes any earlier load, so repeated subscribe calls leave one active
        // request.
        mSubscriptions.clear();
        CustomSubscriber<Integer> disposable = mModel.getInitData()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new CustomSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        ToastUtils.openToast("加载成功", 3);
                        // 3: success state
                        mView.showLoadingIndicator(3);
                        mView.showSuccessView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // 2: error state
                        mView.showLoadingIndicator(2);
                        mView.showHttpErrorView();
                    }
                });
        mSubscriptions.add(disposable);
    }

    @Override
    public void unSubscribe() {
        // dispose, unlike clear, is final: a later subscribe would have its new subscriber
        // disposed as soon as it is added.
        mSubscriptions.dispose();
    }
}
