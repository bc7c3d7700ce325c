/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces the futures (AbortableFuture / InvocationFuture)
 * that AuthService.login, ChatRoomService.enterChatRoom and ChatRoomService.sendMessage return.
 * The stand-in decides the outcome when the call is made; setCallback hands it to the callback
 * on the main thread, so callers may touch views.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    private final T result;
    private final int code;

    private InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(result, 0);
    }

    public static <T> InvocationFuture<T> failed(int code) {
        return new InvocationFuture<>(null, code);
    }

    public void setCallback(final RequestCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
