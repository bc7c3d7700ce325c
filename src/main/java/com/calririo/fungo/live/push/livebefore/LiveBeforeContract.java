/*
 * Groups the view, presenter and model roles of the live-preview screen. The presenter turns a
 * start-live request into model calls and reports progress, success or failure back through the
 * view.
 */
package com.calririo.fungo.live.push.livebefore;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.live.StartLiveInfo;

import io.reactivex.Observable;

/**
 * 直播预览界面
 *
 */
public interface LiveBeforeContract {
    interface View {

        void showLoadIndicator(boolean active);

        void enterLivePage(StartLiveInfo value);

        void showErrorToast();

        void showTitleEmptyToast();
    }

    interface Presenter extends BasePresenter {
        void startLive(int cgiVersion, String location, int pushVersion, String title);
    }

    interface Model {
        Observable<StartLiveInfo> getStarLiveInfo(int cgiVersion, String location, int pushVersion, String title);
    }
}
