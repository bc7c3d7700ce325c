/*
 * Supplies the data for one record page as Rx streams. getInitData emits 1 after one second and
 * serves as a ready signal. getRecordsData wraps a callback-based JSON post in an Observable. On
 * each subscription it posts the category with minseq "0", parses the reply with Gson into
 * VideoReordsSubBean, and emits that object followed by completion, or emits an error.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import android.util.Log;

import com.google.gson.Gson;
import com.calririo.fungo.app.BaseApplication;
import com.calririo.fungo.data.alternatenet.JsonCallBack;
import com.calririo.fungo.data.alternatenet.ZdOkHttpUtils;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.video.VideoReordsSubBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

public class VideoRecordSubModel implements VideoRecordSubContract.Model {

    private final FungoRequest mRequest;

    public VideoRecordSubModel(FungoRequest request) {
        mRequest = request;
    }

    @Override
    public Flowable<Integer> getInitData() {
        // delay runs on RxJava's computation scheduler by default; the presenter's observeOn moves
        // the value to its ui scheduler.
        return Flowable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<VideoReordsSubBean> getRecordsData(final String type, final String password) {
        return Observable.create(new ObservableOnSubscribe<VideoReordsSubBean>() {
            @Override
            public void subscribe(final ObservableEmitter<VideoReordsSubBean> subscriber) throws Exception {
                HashMap<String, Object> map = new HashMap<>();
                // The body carries minseq "0" and the category, which is the type string from the
                // tab, for example "zixun".
                map.put("minseq", "0");
                map.put("category", type);
                ZdOkHttpUtils.getInstance().jsonPost("http://203.0.113.10:8080/video/vod/list", map, BaseApplication.getApplication(), new JsonCallBack() {

                    @Override
                    public void onJSONResponse(boolean success, Response response, Throwable e) {
                        // On success the body is read and parsed; on failure the callback's
                        // Throwable is passed on as the stream's error.
                        if (success) {
                            String str = null;
                            try {
                                int code = response.code();
                                Log.e("success", "请求成功,code=" + code);
                                // The body is kept in str so the log after the try can print it.
                                // If reading fails, str stays null and the log shows "null".
                                str = response.body().string();
                                Gson gson = new Gson();
                                VideoReordsSubBean result = gson.fromJson(str, VideoReordsSubBean.class);
                                // Parsing finishes before onNext, so a parse failure sends only
                                // onError and no item. On success, exactly one item arrives,
                                // followed by completion.
                                subscriber.onNext(result);
                                subscriber.onComplete();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                subscriber.onError(exception);
                            }
                            Log.e("success", str + "");
                        } else {
                            Log.e("success", "请求失败," + e.getMessage());
                            subscriber.onError(e);
                        }
                    }
                });
            }
        });
    }

}
