/*
 * Contract for driving a host screen's top bar: its title, right button and visibility, plus a
 * shared bundle key for a title.
 */
package com.calririo.fungo.ui.listener;

import android.view.View;

public interface TopNavigationListener {

    public static final String BUNDLE_TITLE = "title";

    void setNavigationTitle(String title);

    void setRightButton(int drawable, View.OnClickListener listener);

    void hideRightButton();

    void showRightButton();
    void showNavigation(boolean show);
}
