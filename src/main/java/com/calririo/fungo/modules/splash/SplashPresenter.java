/*
 * Presenter that waits one second after subscribe and then tells the view to enter the main page.
 * The pending timer is kept in a CompositeDisposable so that unSubscribe can cancel it before the
 * view is called.
 */
package com.calririo.fungo.modules.splash;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.WrapSubscribe;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter implements SplashContract.Presenter{
    private final SplashContract.Model mModel;
    private final SplashContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final CompositeDisposable  mSubscriptions;
    @Inject
    public SplashPresenter(SplashContract.View view,BaseSchedulerProvider schedulerProvider,SplashContract.Model model) {
        this.mModel = model;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        // Clears any earlier pending timer, so a second subscribe restarts the one-second wait
        // instead of calling entryMainPage twice; clear, unlike dispose, leaves the composite
        // usable.
        mSubscriptions.clear();

        // The delay sets the wait, and observeOn moves onNext to the ui scheduler, so
        // entryMainPage runs there.
        WrapSubscribe<Integer> wrapSubscribe = Flowable.just(1).delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapSubscribe<Integer>(){

                    @Override
                    public void onNext(Integer integer) {
                        mView.entryMainPage();
                    }
                });

        mSubscriptions.add(wrapSubscribe);
    }

    @Override
    public void unSubscribe() {
        // Once disposed, the composite also disposes anything added to it later, so a subscribe
        // after this is cancelled at once.
        mSubscriptions.dispose();
    }
}
