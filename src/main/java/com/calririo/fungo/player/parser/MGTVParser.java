/*
 * Resolves a video page URL into a list of playable stream addresses in three chained network
 * steps, returned as one RxJava Observable. Step one downloads the page and cuts a vid out of its
 * text, step two asks the player API for that vid's streams, and step three requests each stream's
 * path from a dispatch host to get its full address. Every step wraps a callback-based GET from
 * ZdOkHttpUtils in Observable.create and turns success into onNext plus onComplete, and failure
 * into onError. Nothing runs until the caller subscribes. An error at any step ends the whole
 * chain without a result list.
 */
package com.calririo.fungo.player.parser;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.calririo.fungo.app.BaseApplication;
import com.calririo.fungo.data.alternatenet.JsonCallBack;
import com.calririo.fungo.data.alternatenet.ZdOkHttpUtils;
import com.calririo.fungo.entity.parser.Test;
import com.calririo.fungo.entity.parser.TestInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 芒果TV mgtv三步拼接地址解析
 */
public class MGTVParser {
    /**
     * Message codes for the handler's what field; the handler also treats code 0x00 as a failure
     * report.
     */
    private static final int STEP_TWO = 0x02;
    private static final int STEP_THREE = 0x03;

    /**
     * A Handler built with the no-argument constructor is bound to the Looper of the thread that
     * creates this parser.
     */
    public Handler handler = new Handler(){
     @Override
     public void handleMessage(Message msg) {
         super.handleMessage(msg);
         // Each code expects a fixed type in msg.obj: a String for STEP_TWO and 0x00, and a
         // List<String> for STEP_THREE. Any other type throws a ClassCastException here. Only code
         // 0x00 has a visible effect, which is logging obj as the failure reason.
         switch (msg.what) {
             case STEP_TWO:
                 String step_urls = (String) msg.obj;
                 break;
             case STEP_THREE:
                 List<String> final_urls = (List<String>) msg.obj;
                 break;
             case 0x00:
                 String why = (String) msg.obj;
                 Log.e("parser", "解析失敗," + why);
                 break;
         }
     }
 };

    /**
     * 第一步抓包获取 vid  视频id
     */
    public Observable<List<String>> getSourcesByUrl(final String url) {
        // Step one makes a GET to the caller's URL with an empty parameter map. It emits exactly
        // one vid string and then completes, or it fails.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                HashMap<String,String> mapParma = new HashMap<String,String>();

                ZdOkHttpUtils.getInstance().normalGet(url, mapParma, BaseApplication.getApplication(), new JsonCallBack() {
                   @Override
                   public void onJSONResponse(boolean success, Response response, Throwable e) {
                       if(success){
                           try {
                               String result_string = response.body().string();

                               // 截取页面中 "vid: " 之后到第一个逗号之间的内容
                               int vidAt = result_string.indexOf("vid: ");
                               if (vidAt < 0) {
                                   throw new IllegalStateException("no vid in page");
                               }
                               // The offset 5 is the length of "vid: ", so the substring starts
                               // right after the marker and the space.
                               String substring = result_string.substring(vidAt+5);
                               // Takes the text after "vid: " up to the next comma, e.g. "vid:
                               // 12345, ..." gives "12345". With no marker or no comma this
                               // throws, and the catch turns that into onError.
                               String vid = substring.substring(0, substring.indexOf(","));
                               Log.e("parser",  "final vid = "+vid);

                               // Step one emits one value and then completes, so the next flatMap
                               // runs step two once, for this single vid.
                               observableEmitter.onNext(vid);
                               observableEmitter.onComplete();
                           } catch (Exception ex) {
                               ex.printStackTrace();
                               observableEmitter.onError(ex);
                           }
                       }else{
                           //没抓到包,解析错误
                           observableEmitter.onError(new RuntimeException("failed"));
                       }
                   }
                });
            }
        }).flatMap(new Function<String, ObservableSource<List<Test.DataBean.StreamBean>>>() {
            @Override
            public ObservableSource<List<Test.DataBean.StreamBean>> apply(final String vid) throws Exception {
                return Observable.create(new ObservableOnSubscribe<List<Test.DataBean.StreamBean>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<Test.DataBean.StreamBean>> e) throws Exception {
                        // The vid is appended to the query unencoded, exactly as it was cut from
                        // the page, including any spaces or quotes.
                        String stepTwoPath = "http://pcweb.api.mgtv.com/player/video?video_id="+vid;
                        HashMap<String,String> mapParma = new HashMap<String,String>();

                        ZdOkHttpUtils.getInstance().normalGet(stepTwoPath, mapParma, BaseApplication.getApplication(), new JsonCallBack() {
                            @Override
                            public void onJSONResponse(boolean success, Response response, Throwable error) {
                                if(success){
                                    try {
                                        String jsons = response.body().string();
                                        Gson gson = new Gson();
                                        // If the JSON has no data or no stream, the next line
                                        // throws a NullPointerException inside the try. The catch
                                        // turns that into onError, with the exception's message
                                        // added to the text.
                                        Test test = gson.fromJson(jsons, Test.class);
                                        List<Test.DataBean.StreamBean> list = test.data.stream;
                                        for(int i=0;i<list.size();i++){
                                            String url = list.get(i).url;
                                            Log.e("parser", "第二步得到半成品url:"+url);
                                        }
                                        // The whole stream list is emitted as one item. If the
                                        // list is empty, step three makes no requests and the
                                        // final result is an empty list.
                                        e.onNext(list);
                                        e.onComplete();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        e.onError(new RuntimeException("第二步请求出错,错误日志："+ex.getMessage()));
                                    }
                                }else{
                                    // This failure path does not pass the callback's Throwable, so
                                    // the error text carries no cause.
                                    e.onError(new RuntimeException("第二步请求出错,错误日志："));
                                }
                            }
                        });

                    }
                });
            }
        }).flatMap(new Function<List<Test.DataBean.StreamBean>, ObservableSource<TestInfo>>() {
            @Override
            public ObservableSource<TestInfo> apply(List<Test.DataBean.StreamBean> streamBeen) throws Exception {

                // fromIterable plus flatMap starts one dispatch request for each stream bean
                // without waiting for earlier ones to finish. The results merge in the order they
                // complete, so the final order can differ from the order of the stream list.
                return   Observable.fromIterable(streamBeen).flatMap(new Function<Test.DataBean.StreamBean, ObservableSource<TestInfo>>() {
                             @Override
                             public ObservableSource<TestInfo> apply(final Test.DataBean.StreamBean streamBean) throws Exception {
                                 return    Observable.create(new ObservableOnSubscribe<TestInfo>() {
                                     @Override
                                     public void subscribe(final ObservableEmitter<TestInfo> e) throws Exception {
                                         //请求返回链接地址
                                         HashMap<String,String> mapParma = new HashMap<String,String>();
                                         // The dispatch host is joined directly to the stream url,
                                         // so that url has to begin with a path such as "/...".
                                         // Otherwise the host name and the path run together.
                                         ZdOkHttpUtils.getInstance().normalGet("http://disp.titan.mgtv.com"+streamBean.url, mapParma, BaseApplication.getApplication(), new JsonCallBack() {
                                             @Override
                                             public void onJSONResponse(boolean success, Response response, Throwable error) {
                                                 // Only a successful response emits a TestInfo; a
                                                 // failed request or status errors this stream.
                                                 if (success && response.isSuccessful()) {
                                                     try {
                                                         String stringResult = response.body().string();
                                                         Gson gson = new Gson();
                                                         TestInfo testInfo = gson.fromJson(stringResult, TestInfo.class);
                                                         Log.e("parser", "第三步得到完整url:" + testInfo.info);
                                                         e.onNext(testInfo);
                                                         e.onComplete();
                                                     } catch (Exception ex) {
                                                         ex.printStackTrace();
                                                         e.onError(ex);
                                                     }
                                                 } else {
                                                     // A single failed stream errors the merged flatMap.
                                                     // toList then emits nothing, and the caller gets the
                                                     // error instead of the streams that did succeed.
                                                     e.onError(new RuntimeException("第三步请求出错", error));
                                                 }
                                             }
                                         });
                                     }
                                 });
                             }
                         }
                );

            }
        }).toList().flatMapObservable(new Function<List<TestInfo>, ObservableSource<? extends List<String>>>() {
            @Override
            public ObservableSource<? extends List<String>> apply(List<TestInfo> testInfos) throws Exception {

                // toList runs only after every step-three request has completed. This map then
                // copies each TestInfo's info field into a new list in that same merged order, and
                // keeps null info values as null entries.
                return Observable.just(testInfos).map(new Function<List<TestInfo>, List<String>>() {
                    @Override
                    public List<String> apply(List<TestInfo> testInfos) throws Exception {
                      List<String> list = new ArrayList<String>();
                        for(TestInfo testInfo:testInfos){
                            list.add(testInfo.info);
                        }
                        return list;
                    }
                });
            }
        });
    }

}
