/*
 * Runs the live pre-check request through the FungoRequest it is given.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import android.support.v4.util.ArrayMap;

import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.live.LivePrecheckInfo;
import com.calririo.fungo.util.MapUtils;

import io.reactivex.Observable;

public class VideoLiveModel implements VideoLiveContract.Model {

    private final FungoRequest mRequest;

    public VideoLiveModel(FungoRequest request) {
        mRequest = request;
    }

    @Override
    public Observable<LivePrecheckInfo> getLivePreCheckResult(int interfaceVersion, int netType) {
        // Parameters go in as name-value pairs, interface_ver and nettype, and FungoRequest is
        // asked for live_precheck with the reply parsed as LivePrecheckInfo.
        ArrayMap<String, Object> params = MapUtils.getDataParams("interface_ver", interfaceVersion, "nettype", netType);
        return mRequest.getRequest("live_precheck", params, LivePrecheckInfo.class, true);
    }
}
