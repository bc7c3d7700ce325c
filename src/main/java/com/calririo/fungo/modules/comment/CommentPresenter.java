/*
 * Connects CommentModel to the comments view. Each load subscribes on the io scheduler, observes
 * on the ui scheduler, and keeps its disposable in one CompositeDisposable. subscribe resets that
 * set and reports a loading state from getInitData, while getComments forwards the parsed comments
 * to the view. unSubscribe ends everything and has to be the last call.
 */
package com.calririo.fungo.modules.comment;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.CustomSubscriber;
import com.calririo.fungo.entity.Comments;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

import javax.inject.Inject;

public class CommentPresenter implements CommentContract.Presenter {
    private final CommentContract.Model mModel;
    private final CommentContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds both the init subscription and the comment subscription, so clearing or disposing it
     * stops both.
     */
    private final CompositeDisposable mSubscriptions;

    @Inject
    public CommentPresenter(CommentContract.View view, BaseSchedulerProvider schedulerProvider, CommentContract.Model model) {
        this.mModel = model;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        // clear disposes earlier subscriptions but leaves the set usable, so calling subscribe
        // twice does not leave two live init streams.
        mSubscriptions.clear();
        CustomSubscriber<Integer> customSubscriber = mModel.getInitData()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new CustomSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        ToastUtils.openToast("加载成功", 3);
                        // State 3 goes with success and state 2 with error; the view's
                        // refreshUIByState decides what each one shows.
                        mView.showLoadingIndicator(3);
                        mView.showSuccessView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingIndicator(2);
                        mView.showHttpErrorView();
                    }
                });
        mSubscriptions.add(customSubscriber);
    }


    @Override
    public void getComments() {

        // CommentModel.getComments returns the same parsed JSON whatever these two strings are.
        ResourceObserver<Comments> resourceObserver = mModel.getComments("demo_user", "PASSWORD_PLACEHOLDER")
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ResourceObserver<Comments>() {
                    @Override
                    public void onNext(Comments comments) {
                        mView.showComments(comments);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged here; the view keeps whatever loading state it
                        // already had.
                        Logger.i("video-----onError------------>");
                    }

                    @Override
                    public void onComplete() {
                        Logger.i("video-----onComplet------------>");
                    }
                });
        mSubscriptions.add(resourceObserver);
    }


    @Override
    public void unSubscribe() {
        // Unlike clear, dispose is final: any observer added afterwards is disposed straight away,
        // so the presenter cannot be restarted.
        mSubscriptions.dispose();
    }
}
