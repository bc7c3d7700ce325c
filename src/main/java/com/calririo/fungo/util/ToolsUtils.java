/*
 * Helpers for an Android app that send a text message over SmsManager, open a chat through a
 * custom-scheme URI, and size views around the system status bar. setHeaderBar, setViewMargin and
 * setHeaderBarH5 all take their sizes from getStatusBarHeight. Each of those three acts only on
 * Lollipop or later and only when the view is non-null. Each first treats the view's params as
 * RelativeLayout params, falls back to LinearLayout params when that cast throws, then asks the
 * parent to lay out again.
 */
package com.calririo.fungo.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calririo.fungo.R;
import com.calririo.fungo.app.BaseApplication;

import java.util.List;

public class ToolsUtils {

    public static String SMS_SEND_ACTIOIN = "SMS_SEND_ACTION";

    /**
     * Each part is sent with the same broadcast PendingIntent for SMS_SEND_ACTION as its sent
     * callback, so a receiver for that action hears once per part. Returns false if sending threw.
     */
    public static boolean sendMessage(Context context,String phoneNumber,String message) {
        try {
            Intent it = new Intent(SMS_SEND_ACTIOIN);
            // With request code 0 and an equal intent, repeated calls get the same PendingIntent
            // back from the platform rather than new ones.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, it, 0);

            SmsManager smsManager = SmsManager.getDefault();
            // Texts longer than 70 characters go through divideMessage, which decides how they are
            // split; a text of exactly 70 characters is sent as one part.
            if (message.length() > 70) {
                List<String> msgs = smsManager.divideMessage(message);
                for (String msg : msgs) {
                    smsManager.sendTextMessage(phoneNumber, null, msg, pi, null);
                }
            } else {
                smsManager.sendTextMessage(phoneNumber, null, message, pi, null);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimen by name; an id of 0 means no such
        // resource was found.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        // Covers both a missing resource and one that resolves to 0 px, falling back to 25dp.
        if (result == 0) {
            result = DensityUtils.dp2px(context, 25);
        }
        return result;
    }

    public static void connectQQ( Context context,String qq) {
        try{
            // The id is appended as is to the query; any failure to start the view, such as no app
            // handling the mqqwpa scheme, is caught and shown as a toast instead.
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            // Needed because the context passed in need not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            ToastUtils.openToast(BaseApplication.getApplication(),R.string.no_qq_software,2);
        }
    }

    // 标题栏高度设为 48dp 加上状态栏高度
    public static void setHeaderBar(View mHeaderBar, Context mContext) {
        if (mHeaderBar != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHeaderBar.getLayoutParams();
                // For example, with a 72 px status bar the height becomes dp2px(48) + 72.
                layoutParams.height = DensityUtils.dp2px(mContext, 48) + getStatusBarHeight(mContext);
                mHeaderBar.setLayoutParams(layoutParams);
                mHeaderBar.getParent().requestLayout();
            } catch (Exception e) {
                // Reached when the params are not RelativeLayout params; if they are not
                // LinearLayout params either, this cast throws out of the method.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderBar.getLayoutParams();
                layoutParams.height = DensityUtils.dp2px(mContext, 48) + getStatusBarHeight(mContext);
                mHeaderBar.setLayoutParams(layoutParams);
                mHeaderBar.getParent().requestLayout();
            }
        }
    }

    public static void setViewMargin(View mView, Context mContext) {
        if (mView != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                // Sets the top margin rather than the height, using 50dp where setHeaderBar uses
                // 48dp.
                layoutParams.topMargin = DensityUtils.dp2px(mContext, 50) + getStatusBarHeight(mContext);
                mView.setLayoutParams(layoutParams);
                mView.getParent().requestLayout();
            } catch (Exception e) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dp2px(mContext, 50) + getStatusBarHeight(mContext);
                mView.setLayoutParams(layoutParams);
                mView.getParent().requestLayout();
            }
        }

    }

    // 高度设为状态栏高度减 1
    public static void setHeaderBarH5(View mHeaderBar, Context mContext) {
        if (mHeaderBar != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHeaderBar.getLayoutParams();
                layoutParams.height = getStatusBarHeight(mContext)-1;
                mHeaderBar.setLayoutParams(layoutParams);
                mHeaderBar.getParent().requestLayout();
            } catch (Exception e) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderBar.getLayoutParams();
                layoutParams.height = getStatusBarHeight(mContext)-1;
                mHeaderBar.setLayoutParams(layoutParams);
                mHeaderBar.getParent().requestLayout();
            }
        }
    }

}
