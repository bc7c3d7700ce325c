package com.calririo.fungo.util;

import android.content.Context;
import android.widget.Toast;

import com.calririo.fungo.app.BaseApplication;

/**
 * Toasts; the forms without a context use the application. The int is passed to the toast as
 * its duration.
 */
public class ToastUtils {

    public static void openToast(String msg, int duration) {
        openToast(BaseApplication.getApplication(), msg, duration);
    }

    public static void openToast(int resId, int duration) {
        openToast(BaseApplication.getApplication(), resId, duration);
    }

    public static void openToast(Context context, int resId, int duration) {
        openToast(context, context.getString(resId), duration);
    }

    public static void openToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
