/*
 * Defines the three roles of the video screen. The view shows loading state, success or error, and
 * the page list. The presenter starts login and page requests. The model returns reactive streams
 * for a startup signal, login and two page-data sources.
 */
package com.calririo.fungo.modules.video;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.LoginInfo;
import com.calririo.fungo.entity.VideoPageModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public interface VideoContract {
    interface View {

        /**
         * The shown presenter passes 3 after the startup signal arrives and 2 when it fails.
         */
        void showLoadingIndicator(int state);

        void showSuccessView();

        void showHttpErrorView();
        void showVideoData(List<VideoPageModel> videoPageData);
    }

    interface Presenter extends BasePresenter {
        void login();

        void RequestVideoData();
    }

    interface Model {
        Flowable<Integer> getInitData();

        Observable<LoginInfo> getLoginResult(String username, String password);

        Observable<VideoPageModel> getTvData(String userName, String password);

        Observable<VideoPageModel> getVideoData(String userName, String password);
    }
}
