/*
 * Builds a filled GradientDrawable whose intrinsic size comes from two dimension resources, the
 * sizes DividerGridItemDecoration reads for its line widths.
 */
package com.calririo.fungo.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.calririo.fungo.app.BaseApplication;

public class DividerUtils {

    /**
     * A solid drawable of the given colour, sized by two dimension resources.
     */
    public static Drawable getDrawableByDimen(int widthRes, int heightRes, int color) {
        // Uses the application's resources, so callers need no Context.
        Resources res = BaseApplication.getApplication().getResources();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(res.getDimensionPixelSize(widthRes), res.getDimensionPixelSize(heightRes));
        return drawable;
    }
}
