/*
 * Runs a login through the model and reports its progress and outcome to the view. Each login call
 * cancels the previous one, subscribes on the io scheduler and delivers on the ui scheduler. The
 * observer is kept in a CompositeDisposable, which unSubscribe disposes when the view goes away.
 */
package com.calririo.fungo.modules.testlogin;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.entity.LoginInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

import javax.inject.Inject;

public class TestLoginPresenter implements TestLoginContract.Presenter {

    private final TestLoginContract.Model mModel;
    private final TestLoginContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mSubscriptions;

    @Inject
    public TestLoginPresenter(TestLoginContract.View view, BaseSchedulerProvider schedulerProvider, TestLoginContract.Model model) {
        this.mModel = model;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mSubscriptions.dispose();
    }


    @Override
    public void login(String userName, String password) {
        // Clearing first drops any login still in flight, so only the newest request's result
        // reaches the view; clear keeps the composite usable for the add below.
        mSubscriptions.clear();

        ResourceObserver<LoginInfo> resourceObserver = mModel.getLoginResult(userName,password)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ResourceObserver<LoginInfo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mView.showLoadingIndicator(true);
                    }

                    @Override
                    public void onNext(LoginInfo info) {
                        mView.showLoadingIndicator(false);
                        mView.updateLoginState(true);
                        // The result is saved after the view shows success, on the ui scheduler.
                        mModel.saveLoginInfo(info);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure the indicator is hidden first, then the toast and the
                        // throwable's message are shown, then the logged-out state, which keeps
                        // that message.
                        mView.showLoadingIndicator(false);
                        mView.showFailureToast();
                        mView.showErrorMessage(e.getMessage());
                        mView.updateLoginState(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mSubscriptions.add(resourceObserver);
    }
}
