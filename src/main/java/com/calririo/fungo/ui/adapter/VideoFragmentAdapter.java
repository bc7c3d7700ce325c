/*
 * Feeds a ViewPager from two parallel lists kept by reference: fragment i is page i, and title i
 * is its tab label. Only the fragment list sets the page count.
 */
package com.calririo.fungo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calririo.fungo.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab bar: fragment i under title i. setupWithViewPager rebuilds the tabs from
 * getPageTitle.
 */
public class VideoFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<String> mTitles;
    private List<BaseFragment> mFragments;

    public VideoFragmentAdapter(FragmentManager fm, ArrayList<String> titles, List<BaseFragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If there are fewer titles than fragments, this throws IndexOutOfBoundsException for the
        // extra pages.
        return mTitles.get(position);
    }
}
