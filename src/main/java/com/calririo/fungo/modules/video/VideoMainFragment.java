/*
 * Shows the video home list in a navigation fragment that also acts as the presenter's view.
 * onCreate builds a DaggerVideoComponent with this fragment as the view, which fills mPresenter.
 * initData starts the presenter's startup stream and page request, and the presenter later calls
 * showVideoData with the pages it collected. That method flattens the pages into one adapter list
 * and attaches it to the RecyclerView found in initView. onDestroy disposes the presenter's
 * subscriptions.
 */
package com.calririo.fungo.modules.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.constant.CommonData;
import com.calririo.fungo.entity.VideoPageModel;
import com.calririo.fungo.entity.video.VideoLive;
import com.calririo.fungo.entity.video.VideoLiveRecord;
import com.calririo.fungo.entity.video.VideoRecord;
import com.calririo.fungo.ui.adapter.VideoMainAdapter;
import com.calririo.fungo.ui.base.NavBaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoMainFragment extends NavBaseFragment implements VideoContract.View {

    @Inject
    VideoPresenter mPresenter;
    private RecyclerView mRecyclerView;
    private List<VideoPageModel> videoPageModelList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPresenter stays null until this chain runs, and initData dereferences it. Each onCreate
        // makes a new component, so the scoped view and model are new per fragment instance.
        DaggerVideoComponent.builder()
                .netComponent(ComponentHolder.getAppComponent())
                .videoProvider(new VideoProvider(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View rootView) {
        setNavigationTitle(getString(R.string.living));
        hideLeftButton();
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_video_index);

    }

    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_video, null);
    }

    @Override
    protected void initData() {
        // subscribe clears earlier subscriptions, so calling it after RequestVideoData would
        // cancel that request. This order keeps both running.
        mPresenter.subscribe();
        mPresenter.RequestVideoData();
    }

    @Override
    protected boolean showHeardView() {
        return true;
    }

    @Override
    public void showLoadingIndicator(int state) {
        refreshUIByState(state);
    }

    @Override
    public void showSuccessView() {

    }

    @Override
    public void showHttpErrorView() {

    }

    @Override
    public void showVideoData(List<VideoPageModel> videoPageData) {
        List<VideoPageModel> tmpList=new ArrayList<>();
        for (int i = 0; i <videoPageData.size() ; i++) {
            VideoPageModel videoPageModel=videoPageData.get(i);
            int type=videoPageModel.getType();
            // TV pages are inserted at index 0 and live/record pages are appended, so TV rows come
            // first whatever order the merged stream delivered. If there are two TV pages, the
            // later one ends on top. Pages of any other type are skipped, and the cast relies on
            // TYPE_LIVE_RECORD pages being VideoLiveRecord instances.
            if(type== CommonData.TYPE_TV){
                tmpList.add(0,videoPageData.get(i));

            }else if(type==CommonData.TYPE_LIVE_RECORD){
                //分开放在不同的集合里，一个类型多个集合
                VideoLiveRecord.DataBean data=((VideoLiveRecord) videoPageModel).data;
                List<VideoLiveRecord.DataBean.LiveBean> live = data.live;
                List<VideoLiveRecord.DataBean.VodBean> vod = data.vod;
                // One live/record page becomes two rows: a VideoLive holding only the live list
                // and a VideoRecord holding only the vod list, in that order.
                VideoLive videoLive=new VideoLive();
                VideoRecord videoRecord=new VideoRecord();
                videoLive.live=live;
                videoRecord.vod=vod;
                tmpList.add(videoLive);
                tmpList.add(videoRecord);
            }

        }

        // A new adapter and layout manager are made on every call, replacing what the RecyclerView
        // showed before. mRecyclerView must already be set by initView.
        VideoMainAdapter videoMainAdapter=new VideoMainAdapter(mBaseActivity,tmpList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(videoMainAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing rather than clearing leaves the presenter's container permanently closed, so
        // this presenter cannot start new requests afterwards.
        mPresenter.unSubscribe();
    }
}
