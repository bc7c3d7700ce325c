/*
 * Groups the preview screen's three roles, so the presenter pulls data from the Model and pushes
 * results and loading state to the View.
 */
package com.calririo.fungo.player.live.preview;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.video.LivePreview;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * 创建契约类，统一同一功能模块的的Presenter和View接口，有利于接口的统一管理。
 */
public interface PreviewContract {

    interface Model {
        Flowable<Integer> getInitData();
        Observable<LivePreview> getPreviews(String userName, String password);
    }

    interface View {
        /**
         * The presenter passes 3 after the init signal and 2 on an error; the fragment forwards
         * the value unchanged.
         */
        void showLoadingIndicator(int state);
        void showSuccessView();
        void showHttpErrorView();
        void showPreviews(LivePreview preview);
    }

    interface Presenter extends BasePresenter {
        void getPreviews();
    }
}
