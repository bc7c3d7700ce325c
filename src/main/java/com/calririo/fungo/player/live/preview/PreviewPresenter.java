/*
 * Drives the preview screen between its Model and View. subscribe starts a one-off init signal
 * that reports success. getPreviews fetches the list and passes it to the view or reports an
 * error. unSubscribe ends both. Both streams share one CompositeDisposable, so a clear in either
 * place cancels the other too.
 */
package com.calririo.fungo.player.live.preview;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.CustomSubscriber;
import com.calririo.fungo.entity.video.LivePreview;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

import javax.inject.Inject;

public class PreviewPresenter implements PreviewContract.Presenter{

    private final PreviewContract.View mView;
    private final PreviewContract.Model mModel;
    private final BaseSchedulerProvider mSchedulerProvider;

    private final CompositeDisposable mSubscriptions;

    @Inject
    public PreviewPresenter(PreviewContract.View view,
                            BaseSchedulerProvider schedulerProvider,
                            PreviewContract.Model model){
        mModel = model;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        // clear() disposes earlier streams but leaves the container usable, so subscribe can be
        // called again, which is not so after unSubscribe.
        mSubscriptions.clear();

        CustomSubscriber<Integer> customSubscriber = mModel.getInitData()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new CustomSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        ToastUtils.openToast("加载成功",3);
                        // State 3 follows the init signal; the error paths below pass 2.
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
    public void unSubscribe() {
        // dispose() is final: a disposed CompositeDisposable disposes anything added later, so
        // streams started after this are cancelled as soon as they are added.
        mSubscriptions.dispose();
    }

    @Override
    public void getPreviews(){
        // Per PreviewModel, this stream emits at most one LivePreview and then completes or fails.
        ResourceObserver<LivePreview> resourceObserver = mModel.getPreviews("", "")
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ResourceObserver<LivePreview>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(LivePreview preview) {
                        Logger.i("video-----獲取數據成功------------>");
                        mView.showPreviews(preview);
                    }

                    @Override
                    public void onError(Throwable e) {
                      Logger.i("video-----獲取數據失敗------------>");
                      // Cancels the pending init signal too, so its success state cannot hide the error.
                      mSubscriptions.clear();
                      mView.showLoadingIndicator(2);
                      mView.showHttpErrorView();
                    }

                    @Override
                    public void onComplete() {
                        Logger.i("video-----onComplet------------>");
                    }

                });

        // Added so that unSubscribe or a later subscribe call cancels a pending request.
        mSubscriptions.add(resourceObserver);
    }
}
