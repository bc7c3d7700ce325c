/*
 * Supplies the follow screen's data through the shared FungoRequest. getInitData is a fixed
 * one-value stream, and getFollowData sends a login request built from its two arguments.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import android.support.v4.util.ArrayMap;

import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.util.MapUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 数据的实现接口 实现数据的获取
 */

public class VideoFollowModel implements VideoFollowContract.Model {

   private final FungoRequest mRequest;

    public VideoFollowModel(FungoRequest fungoRequest) {
        mRequest = fungoRequest;
    }

    @Override
    public Flowable<Integer> getInitData() {
        // Emits the single value 1 about 1000 ms after subscription and then completes. By
        // default, delay waits on RxJava's computation scheduler.
        return Flowable.just(1).delay(1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<ArrayList> getFollowData(String phone, String pwd) {
        // The keys "username" and "password" carry phone and pwd in the request parameters.
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams("username", phone
                , "password", pwd);
        // The raw ArrayList class is the target type, so the element type of the result is
        // unchecked.
        return mRequest.getRequest("login", dataParams, ArrayList.class, true);
    }
}
