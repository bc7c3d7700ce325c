/*
 * Starts SubActivity with the fragment class name and its Bundle as the extras "clazz" and "args".
 */
package com.calririo.fungo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calririo.fungo.ui.base.SubActivity;

public class ActivityUtils {

    /**
     * Opens SubActivity on the named fragment; args may carry title, cache and anim.
     */
    public static void startFragment(Context context, String fragmentClassName, Bundle args) {
        Intent intent = new Intent(context, SubActivity.class);
        intent.putExtra("clazz", fragmentClassName);
        intent.putExtra("args", args);
        // A non-Activity context such as the application has no task to join, so the new activity
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
