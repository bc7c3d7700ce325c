/*
 * Loads the live-room list and maps each result onto view states. subscribe fetches on the io
 * scheduler, delivers on the ui scheduler and keeps the observer in a CompositeDisposable, and
 * unSubscribe disposes that group. The view goes to 0 at start. It then goes to 3 with a list
 * update for a non-empty result, to 1 for a null or empty one, or to 2 with a toast on error.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.entity.LiveRoomListInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

import javax.inject.Inject;

public class VideoHotPresenter implements VideoHotContract.Presenter {


    private final BaseSchedulerProvider mSchedulerProvider;//调度

    private final VideoHotContract.Model mModel;//Model

    private final VideoHotContract.View mView;//view

    private final CompositeDisposable mSubscriptions;//订阅组

    @Inject
    public VideoHotPresenter(VideoHotContract.View view, BaseSchedulerProvider schedulerProvider,
            VideoHotContract.Model model) {

        mModel = model;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

        // Clearing first cancels a previous request still in flight, so a quick refresh does not
        // deliver two results to the view.
        mSubscriptions.clear();
        ResourceObserver<LiveRoomListInfo> resourceObserver = mModel.getLastLiveList()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ResourceObserver<LiveRoomListInfo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();

                        // 0: show load
                        mView.refreshUIByState(0);
                    }

                    @Override
                    public void onNext(LiveRoomListInfo listInfo) {
                        //隐藏刷新控件
                        mView.hideRefreshCircle();


                        // Example: a response whose rooms has size 0 goes to state 1 rather than
                        // 3, and updateLastLiveList is not called, so the view never receives an
                        // empty list.
                        if (listInfo != null && listInfo.rooms != null && listInfo.rooms.size() > 0) {
                            // 3: show content
                            mView.refreshUIByState(3);

                            //更新界面
                            mView.updateLastLiveList(listInfo);
                        } else {
                            // 1: show empty
                            mView.refreshUIByState(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //隐藏刷新控件
                        mView.hideRefreshCircle();

                        // 2: show error
                        mView.refreshUIByState(2);

                        mView.showErrorToast();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Tracked so that unSubscribe, or the next subscribe, can cancel it.
        mSubscriptions.add(resourceObserver);
    }

    @Override
    public void unSubscribe() {

        mSubscriptions.dispose();
    }
}
