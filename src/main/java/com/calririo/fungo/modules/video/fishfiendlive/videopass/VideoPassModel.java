/*
 * Supplies the video-pass screen's data as Rx streams. getInitData emits a single 1 after one
 * second. getPassVideo posts a fixed body to a history endpoint, parses the JSON reply with Gson
 * into VideoPass and emits it. getPassVideo is cold, so every subscription sends a new request,
 * and the result arrives through the HTTP helper's callback rather than on the subscribing thread.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import android.util.Log;

import com.google.gson.Gson;
import com.calririo.fungo.app.BaseApplication;
import com.calririo.fungo.data.alternatenet.JsonCallBack;
import com.calririo.fungo.data.alternatenet.ZdOkHttpUtils;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.video.VideoPass;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoPassModel implements VideoPassContract.Model {

    private final FungoRequest mRequest;

    public VideoPassModel(FungoRequest request) {
        this.mRequest=request;
    }


    @Override
    public Flowable<Integer> getInitData() {
        // delay runs on RxJava's computation scheduler by default, so the value arrives about 1000
        // ms after subscription whatever scheduler subscribeOn picks.
        return Flowable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS);
    }



    @Override
    public Observable<VideoPass> getPassVideo(String username, String password) {
        return Observable.create(new ObservableOnSubscribe<VideoPass>() {
            @Override
            public void subscribe(final ObservableEmitter<VideoPass> subscriber) throws Exception {
                HashMap<String, Object> map = new HashMap<String, Object>();

                map.put("minseq", "0");
                ZdOkHttpUtils.getInstance().jsonPost("http://203.0.113.10:8080/video/live/history",map, BaseApplication.getApplication(), new JsonCallBack() {

                    @Override
                    public void onJSONResponse(boolean success, Response response, Throwable error) {
                        String json = null;
                        // On success the stream emits exactly one VideoPass and completes; a
                        // failure reading the body or parsing it becomes onError with that
                        // exception instead.
                        if (success) {
                            try {
                                 int code = response.code();
                                 Log.e("success","请求成功,code="+code);

                                 ResponseBody body = response.body();
                                 json = body.string();
                                        /*
                                            使用Gson将返回的String转换成我们的JavaBean对象
                                        */
                                 Gson gson = new Gson();
                                 final VideoPass videoPass = gson.fromJson(json, VideoPass.class);
                                 subscriber.onNext(videoPass);
                                 subscriber.onComplete();

                             } catch (Exception exception) {
                                exception.printStackTrace();
                                subscriber.onError(exception);
                            }
                            // json stays null when reading the body failed; Log rejects a null message
                            Log.e("success",json+"");
                        } else {
                            // error is read without a null check on this branch, so the helper
                            // must supply a Throwable whenever success is false.
                            Log.e("success","请求失败,"+error.getMessage());
                            subscriber.onError(error);
                        }

                    }
                });
            }
        });
    }


}
