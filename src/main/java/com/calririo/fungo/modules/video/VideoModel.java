/*
 * Implements the video model with two transport paths: login goes through the injected
 * FungoRequest, and the two page sources wrap ZdOkHttpUtils callbacks in RxJava Observables. Each
 * Observable issues its request only when subscribed. It then emits one VideoPageModel and
 * completes, or signals an error if the call failed or the body could not be read and parsed. Both
 * page streams run their subscription on the io scheduler and deliver on the Android main thread.
 */
package com.calririo.fungo.modules.video;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.calririo.fungo.app.BaseApplication;
import com.calririo.fungo.data.alternatenet.JsonCallBack;
import com.calririo.fungo.data.alternatenet.ZdOkHttpUtils;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.LoginInfo;
import com.calririo.fungo.entity.VideoPageModel;
import com.calririo.fungo.entity.video.VideoLiveRecord;
import com.calririo.fungo.entity.video.VideoTopTv;
import com.calririo.fungo.util.Base64Util;
import com.calririo.fungo.util.MapUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

public class VideoModel implements VideoContract.Model {
    private final FungoRequest mRequest;

    public VideoModel(FungoRequest request) {
        this.mRequest = request;
    }

    @Override
    public Flowable<Integer> getInitData() {
        // Emits the single value 1 after one second on RxJava's computation scheduler, serving
        // only as a startup signal.
        return Flowable.just(1).delay(1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<LoginInfo> getLoginResult(String username, String password) {
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams("username", username, "password", password);
        return mRequest.getRequest("login", dataParams, LoginInfo.class, true);

    }

    @Override
    public Observable<VideoPageModel> getTvData(String userName, String password) {
        // A HashMap keeps one value per key, so the second put for version replaces the first and
        // the query carries version=4.0.3.
        final HashMap<String, String> map = new HashMap<>();
        map.put("ids", "33354");
        map.put("version", "4.0");
        map.put("version", "4.0.3");
        map.put("platform", "android");
        map.put("appx", "yuntu");
        map.put("apppn", "org.fungo.fungolive");
        map.put("channel", "baidu");
        // Observable.create defers the network call until subscription, and each new subscriber
        // triggers its own request.
        Observable<VideoPageModel> observable = Observable.create(new ObservableOnSubscribe<VideoPageModel>() {
            @Override
            public void subscribe(final ObservableEmitter<VideoPageModel> subscriber) throws Exception {
                // Results arrive through this callback, and the emitter is signalled only from
                // inside it, so the Observable stays open until the callback fires.
                ZdOkHttpUtils.getInstance().normalGet("http://203.0.113.10:3553/epg_tvnow_android_ids.php", map, BaseApplication.getApplication(), new JsonCallBack() {
                    @Override
                    public void onJSONResponse(boolean success, Response response, Throwable throwable) {
                        if (success) {
                            String str = null;
                            try {

                                int code = response.code();
                                Log.e("success", "请求成功,code=" + code);
                                // string() consumes the whole body, so the response body can be
                                // read only once.
                                str = response.body().string();

                                // Strip the padding characters wrapped around the Base64 payload
                                StringBuffer strb = new StringBuffer(str);
                                // delete(0, 2) removes the first two characters, then delete(20,
                                // 21) removes what is now index 20, which was the 23rd character
                                // originally. A body shorter than 22 characters throws
                                // StringIndexOutOfBoundsException, which the catch below turns
                                // into onError.
                                strb.delete(0, 2).delete(20, 21);
                                byte[] decodeBase64 = Base64Util.decodeBase64(strb.toString());
                                // new String decodes the bytes with the platform default charset.
                                String finalStr = new String(decodeBase64);
                                Gson gson = new Gson();
                                // substring drops the first and last character of the decoded text
                                // before Gson parses it. For the text abcde, only bcd is parsed.
                                // Text shorter than two characters throws into the catch.
                                VideoTopTv videoTopTv = gson.fromJson(finalStr.substring(1, finalStr.length() - 1), VideoTopTv.class);

                                // VideoTopTv is emitted as a VideoPageModel so the presenter can
                                // merge it with the other source.
                                subscriber.onNext(videoTopTv);
                                subscriber.onComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure in reading, decoding or parsing lands here. The log
                                // line below still runs afterwards with whatever str holds, which
                                // is null if the body was never read.
                                subscriber.onError(e);

                            }
                            Log.e("success", str + "");
                        } else {
                            Log.e("success", "请求失败," + throwable.getMessage());
                            subscriber.onError(throwable);
                        }
                    }
                });
            }
        });
        // subscribeOn(io) moves the create block, and so the start of the request, to an io
        // thread. Because the subscribeOn nearest the source decides, this one applies even though
        // the presenter adds its own later.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<VideoPageModel> getVideoData(String userName, String password) {

        Observable<VideoPageModel> observable = Observable.create(new ObservableOnSubscribe<VideoPageModel>() {
            @Override
            public void subscribe(final ObservableEmitter<VideoPageModel> subscriber) throws Exception {
                // An empty map is posted, so the request carries no form fields. The map is built
                // anew for each subscription.
                HashMap<String, String> map = new HashMap<>();
                ZdOkHttpUtils.getInstance().normalPost("http://203.0.113.11:8080/video/home", map, BaseApplication.getApplication(), new JsonCallBack() {
                    @Override
                    public void onJSONResponse(boolean success, Response response, Throwable throwable) {
                        if (success) {
                            String str = null;
                            try {

                                int code = response.code();
                                Log.e("success", "请求成功,code=" + code);
                                str = response.body().string();
                                Gson gson = new Gson();

                                // The body is parsed directly into VideoLiveRecord with no
                                // trimming or Base64 step, unlike the TV source.
                                VideoLiveRecord videoLiveRecord = gson.fromJson(str, VideoLiveRecord.class);

                                subscriber.onNext(videoLiveRecord);
                                subscriber.onComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                                subscriber.onError(e);

                            }
                            Log.e("success", str + "");
                        } else {
                            Log.e("success", "请求失败," + throwable.getMessage());
                            subscriber.onError(throwable);
                        }
                    }
                });
            }
        });
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
