/*
 * Shows the live-video screen: three tabbed pages (follow, hot, pass) in a ViewPager and a
 * start-live button. onCreate builds the Dagger component with this fragment as the view, and that
 * component fills mPresenter. Clicking the button asks the presenter to run the pre-check, and the
 * presenter calls back into the View methods here to show a loading indicator, open
 * LivePushActivity with the result, or show a dialog or a toast. onDestroy disposes the
 * presenter's subscriptions.
 */
package com.calririo.fungo.modules.video.fishfiendlive.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.live.LivePrecheckInfo;
import com.calririo.fungo.live.push.main.LivePushActivity;
import com.calririo.fungo.modules.video.fishfiendlive.videofollow.VideoFollowFragment;
import com.calririo.fungo.modules.video.fishfiendlive.videohot.VideoHotFragment;
import com.calririo.fungo.modules.video.fishfiendlive.videopass.VideoPassFragment;
import com.calririo.fungo.ui.adapter.VideoFragmentAdapter;
import com.calririo.fungo.ui.base.BaseFragment;
import com.calririo.fungo.ui.base.ComBaseFragment;
import com.calririo.fungo.ui.dialog.CustomConfirmDialog;
import com.calririo.fungo.ui.widget.helper.MyTabLayout;
import com.calririo.fungo.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoLiveFragment extends ComBaseFragment implements View.OnClickListener, VideoLiveContract.View {

    MyTabLayout mTabs;
    ViewPager videoTotalVpager;
    VideoFragmentAdapter myFragmentAdapter;
    ArrayList<String> mTitles = new ArrayList<>();
    List<BaseFragment> mFragmentList = new ArrayList<>();

    @Inject
    VideoLivePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, and mPresenter stays null until it has run, so onClick and
        // onDestroy rely on it. Passing this makes the fragment the view that the component holds.
        DaggerVideoLiveComponent.builder()
                .netComponent(ComponentHolder.getAppComponent())
                .videoLiveProvider(new VideoLiveProvider(this))
                .build()
                .inject(this);

    }

    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_video_live, null);
    }

    @Override
    protected boolean showHeardView() {
        return true;
    }

    @Override
    protected boolean showRefreshView() {
        return false;
    }

    @Override
    protected void initView(View parent) {
        setNavigationTitle(getString(R.string.fishing_living));

        mTabs = (MyTabLayout)parent.findViewById(R.id.tabs);
        // fixed tab mode
        mTabs.setTabMode(MyTabLayout.MODE_FIXED);
        videoTotalVpager = (ViewPager)parent.findViewById(R.id.video_total_vpager);
        // Tabs, titles and pages are added in the same order (follow, hot, pass); the adapter
        // pairs mTitles and mFragmentList by index, so all three lists must stay aligned. A new
        // view starts them anew; the child manager keeps the pages already made.
        mTitles.clear();
        mFragmentList.clear();
        mTabs.addTab(mTabs.newTab().setText(getString(R.string.follow)));
        mTitles.add(getString(R.string.follow));

        VideoFollowFragment videoFollowFragment = new VideoFollowFragment();
        mFragmentList.add(videoFollowFragment);


        mTabs.addTab(mTabs.newTab().setText(R.string.hot));
        mTitles.add(getString(R.string.hot));

        VideoHotFragment videoHotFragment = new VideoHotFragment();
        mFragmentList.add(videoHotFragment);

        mTabs.addTab(mTabs.newTab().setText(R.string.pass));
        mTitles.add(getString(R.string.pass));

        VideoPassFragment videoPassFragment = new VideoPassFragment();
        mFragmentList.add(videoPassFragment);

        myFragmentAdapter = new VideoFragmentAdapter(getChildFragmentManager(), mTitles
                , mFragmentList);

        videoTotalVpager.setAdapter(myFragmentAdapter);

        // With three pages and a limit of 2, each page stays alive once made. From the middle
        // page, one page on each side is kept, and from an end page both others are within two.
        videoTotalVpager.setOffscreenPageLimit(2);

        mTabs.setupWithViewPager(videoTotalVpager);
        mTabs.setTabsFromPagerAdapter(myFragmentAdapter);

        // Index 1 is the hot page, because pages were added follow, hot, pass, so the screen opens
        // on hot.
        videoTotalVpager.setCurrentItem(1);

        TextView tvStartLive = (TextView) parent.findViewById(R.id.tv_start_live);
        tvStartLive.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_live:
                // The outcome comes back through the View callbacks below, not as a return value.
                mPresenter.livePreCheck();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCheckIndicator(boolean show) {
        if(show){
            mBaseActivity.showLoadingIndicator(getString(R.string.on_loading));
        }else{
            mBaseActivity.hideLoadingIndicator();
        }
    }

    @Override
    public void entryLiveBeforeFragment(LivePrecheckInfo value) {
        Intent liveBefore = new Intent(mBaseActivity, LivePushActivity.class);
        liveBefore.putExtra("live_pre_check", value);
        mBaseActivity.startActivity(liveBefore);
    }

    @Override
    public void showNoPermissionDialog() {
        CustomConfirmDialog dialog = new CustomConfirmDialog(mBaseActivity,getString(R.string.prompt)
                ,getString(R.string.live_pre_check_no_permission_tips),null);
        dialog.show();
    }

    @Override
    public void showCheckToast() {
        // Called for every other failure, including a RequestError with state 0 and any error that
        // is not a RequestError.
        ToastUtils.openToast(getString(R.string.chech_live_permission_failed), 2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a pending pre-check from calling back into this fragment after
        // destruction. It also leaves the presenter unable to hold new requests.
        mPresenter.unSubscribe();
    }
}
