/*
 * Groups the three roles of the follow screen. The View receives loading-state codes, success and
 * error signals, and a list of strings to show. The Model supplies a one-value start-up stream and
 * a list fetched with two credentials. The Presenter adds requestVideoData to the subscribe and
 * unSubscribe calls it inherits.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import com.calririo.fungo.data.http.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface VideoFollowContract {

    interface View {

        void showLoadingIndicator(int loading);

        void showSuccessView();

        void showHttpErrorView();

        void showFollowData(List<String> list);

    }

    interface Model {

        Flowable<Integer> getInitData();

        Observable<ArrayList> getFollowData(String phone,String pwd);

    }

    interface Presenter extends BasePresenter {
        void requestVideoData();
    }


}
