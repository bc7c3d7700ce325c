/*
 * Shows the follow list in a RecyclerView and opens LiveVideoActivity for a tapped entry. onCreate
 * builds the component and injects the presenter. initData starts the presenter's start-up stream
 * and then the list request, and the presenter calls back into the View methods here. onDestroy
 * disposes the presenter's subscriptions.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videofollow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.player.live.LiveVideoActivity;
import com.calririo.fungo.ui.adapter.VideoTvAdapter;
import com.calririo.fungo.ui.base.NavBaseFragment;

import java.util.List;

import javax.inject.Inject;

public class VideoFollowFragment extends NavBaseFragment implements VideoFollowContract.View  {


    @Inject
    VideoFollowPresenter followPresenter;

    RecyclerView rvLiveTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before initData uses followPresenter. Passing this to the
        // module makes the fragment the View that the presenter calls back into.
        DaggerVideoFollowComponent.builder()
                .netComponent(ComponentHolder.getAppComponent())
                .videoFollowProvider(new VideoFollowProvider(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showHeardView() {
        return false;
    }
    @Override
    protected void initView(View root) {
        // showFollowData dereferences rvLiveTv, so this assignment must have run before any list
        // arrives.
        rvLiveTv = ((RecyclerView) root.findViewById(R.id.rv_live_tv));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected View setContentView() {
        // With a null root, the inflated view is returned without being attached to a parent.
        return View.inflate(mBaseActivity, R.layout.fragment_video_tv, null);

    }

    @Override
    protected void initData() {
        // subscribe clears the presenter's composite first, so calling it after requestVideoData
        // would dispose the request. This order keeps both subscriptions alive.
        followPresenter.subscribe();
        followPresenter.requestVideoData();
    }


    @Override
    public void showLoadingIndicator(int state) {
        // Passes the presenter's state code straight through. The presenter sends 3 after the
        // start-up value and 2 on its error.
        refreshUIByState(state);
    }

    @Override
    public void showSuccessView() {

    }
    @Override
    public void showHttpErrorView() {

    }

    /**
     * Replaces the layout manager and adapter on every call. The click handler indexes the list
     * passed in, so positions must match list. ""+ turns a null entry into "null".
     */
    @Override
    public void showFollowData(final List<String> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLiveTv.setLayoutManager(linearLayoutManager);
        final VideoTvAdapter adapter = new VideoTvAdapter(mBaseActivity, list);
        adapter.setOnItemClickLitener(new VideoTvAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen entry reaches LiveVideoActivity under the "path" extra.
                Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
                intent.putExtra("path",""+list.get(position));
                startActivity(intent);
            }
        });
        rvLiveTv.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the presenter's composite is disposed, so any subscription it adds later is
        // disposed at once.
        followPresenter.unSubscribe();
    }
}
