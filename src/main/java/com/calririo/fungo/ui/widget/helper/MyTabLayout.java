/*
 * A TabLayout subclass that adds nothing; it only passes the XML constructor through to TabLayout.
 */
package com.calririo.fungo.ui.widget.helper;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
