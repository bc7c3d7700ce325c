/*
 * Adapts an OkHttp Callback to a JsonCallBack. On failure it passes false with the IOException,
 * and on any reply it passes true with the raw Response, whatever the HTTP status.
 */
package com.calririo.fungo.data.alternatenet;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AsyncResponsehandler implements Callback {
    private JsonCallBack callback;
    private Context context;

    public AsyncResponsehandler(JsonCallBack callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("success", "內部onFailure");
        // Exceptions thrown by the callback are caught and printed here.
        try {
            callback.onJSONResponse(false, null, e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Not wrapped, so anything the callback throws leaves onResponse.
        callback.onJSONResponse(true, response, null);
    }
}
