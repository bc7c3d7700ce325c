/*
 * Forwards to android.util.Log at debug and info levels; the one-argument form logs any object
 * under the fixed tag.
 */
package com.calririo.fungo.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class Logger {
    private static final String TAG = "fungo";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        // The message is formatted with the default locale before it is logged.
        Log.i(tag, String.format(format, args));
    }
}
