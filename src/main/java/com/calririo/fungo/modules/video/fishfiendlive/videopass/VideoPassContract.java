/*
 * Groups the three roles of the video-pass screen. The model supplies a delayed init signal and
 * the video list, and the presenter drives both. The view receives loading states, success or
 * error, and the resulting VideoPass.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.video.VideoPass;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface VideoPassContract {

    interface Model {
        Flowable<Integer> getInitData();

        Observable<VideoPass> getPassVideo(String username, String password);
    }

    interface View {

        void showLoadingIndicator(int loadState);

        void showSuccessView();

        void showHttpErrorView();

        void showPassVideo(VideoPass videoPass);

    }

    interface Presenter extends BasePresenter {
        void requestVideoData();

    }
}
