/*
 * Shows one category's recorded videos as a vertical list and opens a player when an item is
 * tapped. onCreate builds the component so the presenter is injected, and reads the category from
 * the "type" argument set by the parent tab screen. initData starts the presenter's init signal
 * and list request. The presenter then calls back showLoadingIndicator, showRecordsData and the
 * error view. onDestroy disposes the presenter's subscriptions so no further callbacks reach this
 * page.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.video.VideoReordsSubBean;
import com.calririo.fungo.player.record.RecordVideoActivity;
import com.calririo.fungo.ui.adapter.VideoRecordsSubAdapter;
import com.calririo.fungo.ui.base.NavBaseFragment;

import java.util.List;

import javax.inject.Inject;

public class VideoRecordSubFragment extends NavBaseFragment implements VideoRecordSubContract.View {


    @Inject
    VideoRecordSubPresenter recordSubPresenter;
    RecyclerView rvLiveTv;
    String type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before initData uses recordSubPresenter. The module receives this
        // fragment as the view the presenter reports to.
        DaggerVideoRecordSubComponent.builder()
                .netComponent(ComponentHolder.getAppComponent())
                .videoRecordSubProvider(new VideoRecordSubProvider(this))
                .build()
                .inject(this);

                // Requires an arguments bundle holding "type"; a page created without setArguments
                // fails here with a NullPointerException.
                type = getArguments().getString("type");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View root) {
        rvLiveTv = (RecyclerView) root.findViewById(R.id.rv_live_tv);
    }


    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_video_sub, null);
    }


    @Override
    protected void initData() {
        // subscribe clears the presenter's earlier subscriptions, so it must run before
        // getRecordsData. Called the other way round, it would dispose the list request that was
        // just started.
        recordSubPresenter.subscribe();
        recordSubPresenter.getRecordsData(type);

    }

    @Override
    protected boolean showHeardView() {
        return false;
    }

    @Override
    public void showLoadingIndicator(int state) {
        // Hands the state to the base fragment's handling: 3 after the init signal, 2 on failure.
        refreshUIByState(state);
    }

    @Override
    public void showSuccessView() {

    }

    @Override
    public void showHttpErrorView() {

    }

    @Override
    public void showRecordsData(VideoReordsSubBean videoReordsSubBean) {
        LinearLayoutManager linearLayoutManager = null;
        // Assumes the response holds data and its list; a reply without them makes this line
        // throw.
        final List<VideoReordsSubBean.DataBean.ListBean> list = videoReordsSubBean.data.list;
        // A new layout manager and adapter are set on each response, replacing any earlier list.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLiveTv.setLayoutManager(linearLayoutManager);
        VideoRecordsSubAdapter adapter = new VideoRecordsSubAdapter(mBaseActivity, list);
        adapter.setOnItemClickLitener(new VideoRecordsSubAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // list is final so the click listener indexes the same list the adapter shows,
                // using the tapped position directly.
                Intent intent = new Intent(mBaseActivity, RecordVideoActivity.class);
                // The tapped item's pageUrl goes to RecordVideoActivity as "path", together with
                // the flag "needparse" set to true.
                intent.putExtra("path", list.get(position).pageUrl);
                intent.putExtra("needparse",true);
                mBaseActivity.startActivity(intent);
            }
        });
        rvLiveTv.setAdapter(adapter);
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose the presenter's CompositeDisposable cannot be reused. Anything later added
        // to it is disposed at once, so this must be the last presenter call.
        recordSubPresenter.unSubscribe();
    }


}
