/*
 * Fetches the latest live rooms through FungoRequest as an Observable of LiveRoomListInfo and
 * keeps no other state.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import android.support.v4.util.ArrayMap;

import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.LiveRoomListInfo;
import com.calririo.fungo.util.MapUtils;

import io.reactivex.Observable;

public class VideoHotModel implements VideoHotContract.Model {

    private final FungoRequest mRequest;

    public VideoHotModel(FungoRequest request) {
        mRequest = request;
    }

    @Override
    public Observable<LiveRoomListInfo> getLastLiveList() {

        // Parameters are built as key/value pairs, minseq 0 and type 2, and passed as given to the
        // get_live_rooms call.
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams("minseq", 0, "type", 2);
        return mRequest.getRequest("get_live_rooms", dataParams,LiveRoomListInfo.class, true);
    }
}
