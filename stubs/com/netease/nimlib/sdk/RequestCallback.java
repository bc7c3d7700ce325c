/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces com.netease.nimlib.sdk.RequestCallback, the
 * result of login, enterChatRoom and sendMessage. Called on the main thread.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
