/*
 * Shows the video-pass list in a two-column grid and opens a player activity for the tapped item.
 * onCreate builds a fresh component with the fragment itself as the view and injects the
 * presenter. initData then starts the init signal and the list request, and the presenter calls
 * back into showLoadingIndicator, showPassVideo and the other view methods. onDestroy disposes the
 * presenter's subscriptions so no callback reaches the fragment after it is gone.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videopass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.video.VideoPass;
import com.calririo.fungo.player.record.RecordVideoActivity;
import com.calririo.fungo.ui.adapter.PassVideoAdapter;
import com.calririo.fungo.ui.base.NavBaseFragment;

import java.util.List;

import javax.inject.Inject;

public class VideoPassFragment extends NavBaseFragment implements VideoPassContract.View {


    RecyclerView rvLiveTv;

    @Inject
    VideoPassPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component per fragment instance, so each fragment gets its own scoped model and
        // view binding; mPresenter stays null until this inject call returns.
        DaggerVideoPassComponent.builder()
                .netComponent(ComponentHolder.getAppComponent())
                .videoPassProvider(new VideoPassProvider(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        rvLiveTv = (RecyclerView) view.findViewById(R.id.rv_live_tv);

    }

    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_video_pass, null);
    }

    @Override
    protected void initData() {
        // subscribe clears the presenter's subscriptions, so it must run before requestVideoData
        // or the list request would be disposed.
        mPresenter.subscribe();
        mPresenter.requestVideoData();

    }

    @Override
    protected boolean showHeardView() {
        return false;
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
    public void showPassVideo(VideoPass videoPass) {
        // Each call builds a new layout manager and adapter, replacing whatever the list showed
        // before; the list is kept final so the click handler can look up the tapped item.
        final List<VideoPass.DataBean.ListBean> list = videoPass.data.list;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLiveTv.setLayoutManager(gridLayoutManager);
        PassVideoAdapter adapter = new PassVideoAdapter(mBaseActivity, list);
        adapter.setOnItemClickLitener(new PassVideoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), RecordVideoActivity.class);
                // Concatenating with an empty string turns a null vodUrl into the text "null"
                // instead of passing null.
                intent.putExtra("path", (list.get(position).vodUrl) + "");
                intent.putExtra("needparse", false);
                startActivity(intent);

            }
        });
        rvLiveTv.setAdapter(adapter);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }
}
