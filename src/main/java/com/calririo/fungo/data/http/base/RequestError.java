package com.calririo.fungo.data.http.base;

/**
 * A refusal with its code: the server's errno and desc, or a chat SDK failure code.
 */
public class RequestError extends Exception {
    private final int mState;

    public RequestError(int state, String msg) {
        super(msg);
        mState = state;
    }

    public int getState() {
        return mState;
    }
}
