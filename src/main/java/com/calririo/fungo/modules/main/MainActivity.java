/*
 * Ties the bottom radio group and the view pager both ways. Checking a button moves the pager to
 * its tab without animation, and swiping to a page checks the matching button. The presenter is
 * subscribed at the end of onCreate and unsubscribed in onDestroy.
 */
package com.calririo.fungo.modules.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.calririo.fungo.R;
import com.calririo.fungo.ui.adapter.MainFragmentAdapter;
import com.calririo.fungo.ui.base.BaseActivity;

/**
 * The main screen: a pager of the four tabs and a bottom bar that selects them.
 */
public class MainActivity extends BaseActivity implements MainContract.View,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Indexed by pager position, so this order must match MainFragmentAdapter's TAB_ constants.
     */
    private static final int[] TAB_BUTTONS = {
            R.id.rb_home, R.id.rb_video, R.id.rb_discovery, R.id.rb_me
    };

    private MainContract.Presenter mPresenter;
    private ViewPager mViewPager;
    private RadioGroup mRgTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mPresenter = new MainPresenter();

        mViewPager = (ViewPager) findViewById(R.id.vp_main);
        mViewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking a button that is already checked does nothing, so this listener and
                // onCheckedChanged do not call each other endlessly.
                mRgTabs.check(TAB_BUTTONS[position]);
            }
        });

        mRgTabs = (RadioGroup) findViewById(R.id.rg_tabs);
        // The home button is checked before the listener is set, so this initial selection does
        // not run onCheckedChanged.
        mRgTabs.check(TAB_BUTTONS[MainFragmentAdapter.TAB_HOME]);
        mRgTabs.setOnCheckedChangeListener(this);

        mPresenter.subscribe();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here are ignored, and the pager stays where it is.
        switch (checkedId) {
            case R.id.rb_home:
                mViewPager.setCurrentItem(MainFragmentAdapter.TAB_HOME, false);
                break;
            case R.id.rb_video:
                mViewPager.setCurrentItem(MainFragmentAdapter.TAB_VIDEO, false);
                break;
            case R.id.rb_discovery:
                mViewPager.setCurrentItem(MainFragmentAdapter.TAB_DISCOVERY, false);
                break;
            case R.id.rb_me:
                mViewPager.setCurrentItem(MainFragmentAdapter.TAB_ME, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }
}
