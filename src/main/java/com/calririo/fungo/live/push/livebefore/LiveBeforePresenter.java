/*
 * Handles the start-live action for the preview screen. startLive checks the title, subscribes to
 * the model's start-live Observable on the io scheduler with a timeout, and reports back to the
 * view on the ui scheduler. Each subscription goes into one CompositeDisposable, which unSubscribe
 * disposes.
 */
package com.calririo.fungo.live.push.livebefore;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.WrapResourceObserver;
import com.calririo.fungo.entity.live.StartLiveInfo;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LiveBeforePresenter implements LiveBeforeContract.Presenter{
    private final LiveBeforeContract.Model mModel;
    private final LiveBeforeContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mSubscriptions;

    @Inject
    public LiveBeforePresenter(LiveBeforeContract.View view,
                               BaseSchedulerProvider schedulerProvider,
                               LiveBeforeContract.Model model) {
        mModel = model;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        // Once this is disposed, anything added later is disposed at once, so requests made after
        // unSubscribe never deliver.
        mSubscriptions = new CompositeDisposable();
    }


    @Override
    public void startLive(int cgiVersion, String location, int pushVersion, String title) {
        // A title that StringUtils.isEmpty rejects ends here with a toast, before any request is
        // made or the loading indicator is shown.
        if (StringUtils.isEmpty(title)){
            mView.showTitleEmptyToast();
            return;
        }
        Observable<StartLiveInfo> observable = mModel.getStarLiveInfo(cgiVersion, location, pushVersion, title);
        // If no item arrives within 3000 ms, the timeout sends a TimeoutException to onError,
        // which hides the indicator and shows the error toast.
        WrapResourceObserver<StartLiveInfo> wrapResourceObserver = observable
                .timeout(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<StartLiveInfo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The indicator goes up when onStart runs, so both onNext and onError take
                        // it down.
                        mView.showLoadIndicator(true);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(StartLiveInfo value) {
                        mView.showLoadIndicator(false);
                        // Built only for the log line; the view receives the whole StartLiveInfo.
                        String pushUrl = value.fms + value.stream;
                        Logger.i("live before", "pushUrl = " + pushUrl);
                        mView.enterLivePage(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadIndicator(false);
                        mView.showErrorToast();
                    }
                });
        mSubscriptions.add(wrapResourceObserver);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.dispose();
    }

}
