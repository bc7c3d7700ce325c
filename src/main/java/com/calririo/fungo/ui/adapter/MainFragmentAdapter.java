/*
 * Supplies the four main tabs (home, video, discovery, me) to a ViewPager. It creates each
 * fragment on first request and caches it by position in a sparse array.
 */
package com.calririo.fungo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.calririo.fungo.modules.discovery.DiscoveryFragment;
import com.calririo.fungo.modules.home.HomeFragment;
import com.calririo.fungo.modules.me.MeFragment;
import com.calririo.fungo.modules.video.VideoMainFragment;
import com.calririo.fungo.ui.base.BaseFragment;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The tab constants are also the page positions, so getItem's switch and getCount's 4 must
     * stay in step with them.
     */
    public final static int TAB_HOME = 0;
    public final static int TAB_VIDEO = 1;
    public final static int TAB_DISCOVERY = 2;
    public final static int TAB_ME = 3;

    private SparseArrayCompat<BaseFragment> mFragmentMap = new SparseArrayCompat<>();

    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The cache returns the same instance for repeated requests for one position, instead of
        // building a new fragment each time.
        BaseFragment fragment = mFragmentMap.get(position);
        if (fragment == null) {
            switch (position) {
                case TAB_HOME:
                    fragment = new HomeFragment();
                    break;
                case TAB_VIDEO:
                    fragment = new VideoMainFragment();
                    break;
                case TAB_DISCOVERY:
                    fragment = new DiscoveryFragment();
                    break;
                case TAB_ME:
                    fragment = new MeFragment();
                    break;
                // A position outside 0–3 caches and returns null. getCount keeps the pager from
                // asking for such positions.
                default:
                    break;
            }

            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
