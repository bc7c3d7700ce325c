/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces com.netease.nimlib.sdk.Observer, the listener
 * that observeReceiveMessage registers. onEvent is called on the main thread.
 */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
