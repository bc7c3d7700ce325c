/*
 * Receives the outcome of an HTTP call as a success flag, a response and an error.
 */
package com.calririo.fungo.data.alternatenet;

import okhttp3.Response;

public interface JsonCallBack {
    void onJSONResponse(boolean isSuccess, Response response, Throwable e);
}
