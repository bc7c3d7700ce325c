/*
 * Builds a tabbed screen in which each page lists the recorded videos of one category. initView
 * makes one tab and one VideoRecordSubFragment for each category, and passes the page its category
 * key through the "type" argument. It then binds the pages to a ViewPager through
 * VideoFragmentAdapter. Titles and pages are added in the same loop and cleared together, so one
 * index in mTitles and mFragmentList names one page.
 */
package com.calririo.fungo.modules.video.videorecords;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.modules.video.videorecords.videorecordssub.VideoRecordSubFragment;
import com.calririo.fungo.ui.adapter.VideoFragmentAdapter;
import com.calririo.fungo.ui.base.BaseFragment;
import com.calririo.fungo.ui.base.ComBaseFragment;
import com.calririo.fungo.ui.widget.helper.MyTabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoRecordsFragment extends ComBaseFragment{

    /**
     * Tab titles, kept in the same order as mFragmentList.
     */
    ArrayList<String> mTitles = new ArrayList<>();

    List<BaseFragment> mFragmentList = new ArrayList<>();
    VideoFragmentAdapter myFragmentAdapter;
    MyTabLayout mTabs;
    ViewPager videoTotalVpager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_records, null);
    }


    @Override
    protected boolean showHeardView() {
        return true;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initView(View root) {
        setNavigationTitle(getString(R.string.record_videos));
        mTabs = (MyTabLayout) root.findViewById(R.id.tabs);
        // Scrollable mode lets the six tabs run past the screen width and scroll, rather than
        // shrink to fit.
        mTabs.setTabMode(MyTabLayout.MODE_SCROLLABLE);

        videoTotalVpager = (ViewPager) root.findViewById(R.id.video_total_vpager);


        // A new view starts the lists anew; the child manager keeps the pages already made.
        mTitles.clear();
        mFragmentList.clear();
        // LinkedHashMap keeps insertion order, so tabs and pages appear in the order the
        // categories are put here. A repeated label would overwrite the earlier entry and leave
        // only one tab for it.
        LinkedHashMap<String, String> types = new LinkedHashMap();
        types.put("咨询", "zixun");
        types.put("钓技", "diaoji");
        types.put("赛事", "saishi");
        types.put("渔具", "yuju");
        types.put("海钓路亚", "haidiaoluya");
        types.put("名人钓技", "minrendiaoji");

        // Each key is a tab label and each value the category key sent to the page. For example,
        // the first entry gives tab 0 with the argument type "zixun".
        for (Map.Entry<String, String> entry : types.entrySet()) {

            Bundle bundle = new Bundle();
            bundle.putString("type", entry.getValue());
            VideoRecordSubFragment subFragment = new VideoRecordSubFragment();
            subFragment.setArguments(bundle);

            mTabs.addTab(mTabs.newTab().setText(entry.getKey()));
            mTitles.add(entry.getKey());
            mFragmentList.add(subFragment);
        }

        // The child fragment manager is used because the pages live inside this fragment.
        myFragmentAdapter = new VideoFragmentAdapter(getChildFragmentManager(), mTitles, mFragmentList);
        videoTotalVpager.setAdapter(myFragmentAdapter);
        mTabs.setupWithViewPager(videoTotalVpager);
        mTabs.setTabsFromPagerAdapter(myFragmentAdapter);
        // Opens the first category's page.
        videoTotalVpager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
