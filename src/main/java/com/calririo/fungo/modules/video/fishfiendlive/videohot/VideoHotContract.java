/*
 * Groups the three roles of the hot live-room screen. The model returns the room list as an
 * Observable, the presenter subscribes to it, and the view receives loading, content, empty and
 * error updates, using the numeric states listed on refreshUIByState.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.LiveRoomListInfo;

import io.reactivex.Observable;

public interface VideoHotContract {


    interface View {

        void showLoadingIndicator(boolean active);

        void updateLastLiveList(LiveRoomListInfo listInfo);

        void hideRefreshCircle();

        void showErrorToast();

        /**
         * 刷洗界面的状态
         * @param viewState 0:show load ; 1:show empty ; 2:show error ; 3:show content ;
         */
        void refreshUIByState(int viewState);

    }

    interface Presenter extends BasePresenter {

    }

    interface Model {

        Observable<LiveRoomListInfo> getLastLiveList();
    }
}
