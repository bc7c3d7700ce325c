package com.calririo.fungo.data.http.retrofit;

import com.calririo.fungo.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs each request and response with its body through Logger; the response body is only peeked,
 * so it stays readable for the caller.
 */
public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor mDelegate = new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Logger.d("http", message);
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY);

    @Override
    public Response intercept(Chain chain) throws IOException {
        return mDelegate.intercept(chain);
    }
}
