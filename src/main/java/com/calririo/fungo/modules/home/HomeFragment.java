/*
 * Shows the shared tab page layout, with its label set to the home tab's string.
 */
package com.calririo.fungo.modules.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.ui.base.BaseFragment;

/**
 * The 首页 tab: a plain page showing the tab's name.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_tab_page, container, false);
        ((TextView) view.findViewById(R.id.tv_tab_name)).setText(R.string.tab_home);
        return view;
    }
}
