/*
 * Runs the live pre-check for the view: livePreCheck fetches a LivePrecheckInfo from the model on
 * the io scheduler, delivers it on the ui scheduler, and maps the outcome to View calls. Its
 * requests go into one CompositeDisposable, which unSubscribe disposes.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import com.calririo.fungo.data.http.base.RequestError;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.WrapResourceObserver;
import com.calririo.fungo.entity.live.LivePrecheckInfo;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class VideoLivePresenter implements VideoLiveContract.Presenter {

    private final CompositeDisposable mSubscriptions;
    private final VideoLiveContract.Model mModel;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final VideoLiveContract.View mView;

    @Inject
    public VideoLivePresenter(VideoLiveContract.View view, BaseSchedulerProvider schedulerProvider, VideoLiveContract.Model model) {
        this.mModel = model;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void livePreCheck() {
        // clear disposes any earlier pre-check still running, so repeated clicks leave at most one
        // request whose callbacks reach the view.
        mSubscriptions.clear();
        // Interface version 1 and net type 0 are fixed here.
        WrapResourceObserver<LivePrecheckInfo> wrapResourceObserver = mModel.getLivePreCheckResult(1, 0)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<LivePrecheckInfo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Each later path, success or error, hides the indicator first.
                        mView.showCheckIndicator(true);
                    }

                    @Override
                    public void onNext(LivePrecheckInfo value) {
                        mView.showCheckIndicator(false);
                        mView.entryLiveBeforeFragment(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showCheckIndicator(false);
                        // Example: a RequestError with state 1 gets the no-permission dialog and
                        // returns, while state 0 or any other exception type falls through to the
                        // toast.
                        if(e instanceof RequestError){
                            RequestError error=(RequestError)e;
                            if(error.getState()!=0){
                                mView.showNoPermissionDialog();
                                return;
                            }
                        }
                        mView.showCheckToast();
                    }
                });

        // Held so that the next livePreCheck or unSubscribe can cancel it.
        mSubscriptions.add(wrapResourceObserver);
    }

    @Override
    public void unSubscribe() {
        // Unlike clear, dispose leaves the container unusable, and observers added to it
        // afterwards are disposed at once.
        mSubscriptions.dispose();
    }
}
