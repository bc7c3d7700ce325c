/*
 * Supplies the preview screen's data. getInitData emits a single 1 after one second. getPreviews
 * sends one HTTP GET through ZdOkHttpUtils, has Gson read the wrapped JSON array into a
 * LivePreview, then emits it once and completes. Failures from the callback or from parsing reach
 * the subscriber through onError.
 */
package com.calririo.fungo.player.live.preview;

import android.util.Log;

import com.google.gson.Gson;
import com.calririo.fungo.app.BaseApplication;
import com.calririo.fungo.data.alternatenet.JsonCallBack;
import com.calririo.fungo.data.alternatenet.ZdOkHttpUtils;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.video.LivePreview;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

/**
 * 直播預告的Model
 */
public class PreviewModel implements PreviewContract.Model {

    private final FungoRequest mRequest;

    public PreviewModel(FungoRequest request){
        mRequest = request;
    }

    @Override
    public Flowable<Integer> getInitData(){
        // delay without a scheduler argument runs on RxJava's computation scheduler, so the value
        // arrives there one second after subscription, whatever subscribeOn says.
        return Flowable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<LivePreview> getPreviews(String userName, String password) {
        final HashMap<String,String> map = new HashMap<>();
        map.put("tv_id","33354");
        map.put("version","4.0");
        map.put("version","4.0.3");
        map.put("platform","android");
        map.put("appx","yuntu");
        map.put("apppn","org.fungo.fungolive");
        map.put("channel","tencent");
        final String url = "http://nowtv.tvesou.com/tv/program.php";

        // Each subscription sends a new request and nothing is cached; the emitter turns the
        // callback into a one-item Observable.
        return Observable.create(new ObservableOnSubscribe<LivePreview>() {

            @Override
            public void subscribe(final ObservableEmitter<LivePreview> subscriber) throws Exception {
                ZdOkHttpUtils.getInstance().normalGet(url, map, BaseApplication.getApplication(), new JsonCallBack() {
                    @Override
                    public void onJSONResponse(boolean ok, Response response, Throwable error) {
                        if(ok){//请求成功
                            try {
                                int code = response.code();
                                Log.e("success","请求成功,code=" + code);
                                // OkHttp lets a response body be read only once, so the string is
                                // kept for both logging and parsing.
                                String str = response.body().string();
                                String finalStr = "{ data :" + str + "}";//把返回的数组包进data字段，供Gson解析
                                Log.e("success",finalStr);
                                Gson gson = new Gson();
                                // Gson reads leniently by default, so the unquoted key is
                                // accepted: a reply [{...},{...}] becomes { data :[{...},{...}]}
                                // and fills LivePreview.data with two items.
                                LivePreview livePreview = gson.fromJson(finalStr, LivePreview.class);
                                subscriber.onNext(livePreview);
                                subscriber.onComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                                subscriber.onError(e);
                            }
                        }else{//请求失败
                            Log.e("success","请求失败," + error.getMessage());
                            subscriber.onError(error);
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
