/*
 * Stand-in for com.zhy.autolayout.utils.AutoUtils from the AutoLayout library (not served).
 * autoSize scales a view's fixed layout width and height, its margins and its padding from the
 * design size in the manifest's design_width / design_height meta-data to the screen: horizontal
 * values by screen width / design width, vertical ones by screen height / design height.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {

    public static void autoSize(View view) {
        Context context = view.getContext();
        Bundle metaData;
        try {
            metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        int designWidth = metaData.getInt("design_width");
        int designHeight = metaData.getInt("design_height");
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0)
                lp.width = lp.width * screenWidth / designWidth;
            if (lp.height > 0)
                lp.height = lp.height * screenHeight / designHeight;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = mlp.leftMargin * screenWidth / designWidth;
                mlp.rightMargin = mlp.rightMargin * screenWidth / designWidth;
                mlp.topMargin = mlp.topMargin * screenHeight / designHeight;
                mlp.bottomMargin = mlp.bottomMargin * screenHeight / designHeight;
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft() * screenWidth / designWidth,
                view.getPaddingTop() * screenHeight / designHeight,
                view.getPaddingRight() * screenWidth / designWidth,
                view.getPaddingBottom() * screenHeight / designHeight);
    }
}
