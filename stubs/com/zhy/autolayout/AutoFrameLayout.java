/*
 * Stand-in for com.zhy.autolayout.AutoFrameLayout from the AutoLayout library (not served). The
 * app only casts R.id.fl_content to it, so it is a plain FrameLayout.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
