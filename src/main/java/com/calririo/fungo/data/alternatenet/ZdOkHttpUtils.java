package com.calririo.fungo.data.alternatenet;

import android.content.Context;

import com.calririo.fungo.data.http.retrofit.ServerInterceptor;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Plain asynchronous requests on one shared client. Each answers through AsyncResponsehandler on
 * OkHttp's thread and leaves the response body unread for the callback.
 */
public class ZdOkHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static ZdOkHttpUtils sInstance;
    private final OkHttpClient mClient;

    private ZdOkHttpUtils() {
        mClient = new OkHttpClient.Builder().addInterceptor(ServerInterceptor.INSTANCE).build();
    }

    public static synchronized ZdOkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ZdOkHttpUtils();
        }
        return sInstance;
    }

    /**
     * GET with params appended to the query; a url that already has a query keeps it.
     */
    public void normalGet(String url, Map<String, String> params, Context context, JsonCallBack callBack) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), context, callBack);
    }

    /**
     * POST with params as a form body.
     */
    public void normalPost(String url, Map<String, String> params, Context context, JsonCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), context, callBack);
    }

    /**
     * POST with params as a JSON object.
     */
    public void jsonPost(String url, Map<String, Object> params, Context context, JsonCallBack callBack) {
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(params));
        enqueue(new Request.Builder().url(url).post(body).build(), context, callBack);
    }

    private void enqueue(Request request, Context context, JsonCallBack callBack) {
        mClient.newCall(request).enqueue(new AsyncResponsehandler(callBack, context));
    }
}
