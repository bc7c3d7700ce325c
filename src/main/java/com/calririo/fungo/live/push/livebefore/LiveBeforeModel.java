/*
 * Builds the start-live network call. The four arguments go into a data map under fixed keys, and
 * FungoRequest issues a "start_live" request whose result is typed as StartLiveInfo.
 */
package com.calririo.fungo.live.push.livebefore;

import android.support.v4.util.ArrayMap;

import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.live.StartLiveInfo;
import com.calririo.fungo.util.MapUtils;

import io.reactivex.Observable;

public class LiveBeforeModel implements LiveBeforeContract.Model {

    private final FungoRequest mRequest;

    public LiveBeforeModel(FungoRequest request) {
        mRequest = request;
    }

    @Override
    public Observable<StartLiveInfo> getStarLiveInfo(int cgiVersion, String location, int pushVersion, String title) {
        // Keys and values are passed in alternating order, each key before its value.
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams(
                "cgi_version", cgiVersion,
                "location", location,
                "push_version", pushVersion,
                "title", title);
        return mRequest.getRequest("start_live", dataParams, StartLiveInfo.class, true);
    }
}
