/*
 * Defines three roles for the live pre-check: the Presenter starts it, the Model fetches a
 * LivePrecheckInfo stream for an interface version and net type, and the View shows loading,
 * success, refusal or failure.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.live.LivePrecheckInfo;

import io.reactivex.Observable;

public interface VideoLiveContract {

    interface View {
        void showCheckIndicator(boolean show);

        void entryLiveBeforeFragment(LivePrecheckInfo livePrecheckInfo);

        void showNoPermissionDialog();

        void showCheckToast();
    }

    interface Presenter extends BasePresenter {
        void livePreCheck();
    }

    interface Model {
        Observable<LivePrecheckInfo> getLivePreCheckResult(int interfaceVersion, int netType);
    }
}
