/*
 * Shows the live preview list. onCreate builds a component with this fragment as the view and
 * injects a presenter, initData starts it, and the presenter calls back into the show methods.
 * showPreviews relies on initView having set the RecyclerView. onDestroy disposes the presenter's
 * streams so no callback reaches a destroyed view.
 */
package com.calririo.fungo.player.live.preview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.video.LivePreview;
import com.calririo.fungo.ui.adapter.TvPreviewAdapter;
import com.calririo.fungo.ui.base.NavBaseFragment;
import com.calririo.fungo.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class PreviewFragment extends NavBaseFragment implements PreviewContract.View {

    @Inject
    PreviewPresenter mPresenter;

    private RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initData, which uses mPresenter; the new PreviewProvider binds this
        // fragment as the contract view.
        DaggerPreviewComponent.builder()
                .netComponent(ComponentHolder.getAppComponent())
                .previewProvider(new PreviewProvider(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View contentView) {
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_preview);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity,R.layout.fragment_preview,null);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // subscribe must come first: it clears the presenter's subscriptions, so calling it after
        // getPreviews would cancel the request.
        mPresenter.subscribe();
        mPresenter.getPreviews();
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
    public void showPreviews(LivePreview preview) {
        // A new layout manager and adapter are made on each call, so a second result replaces the
        // list instead of merging into it.
        final List<LivePreview.DataBean> previewList = preview.data;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        TvPreviewAdapter mAdapter = new TvPreviewAdapter(mBaseActivity,previewList);
        mAdapter.setOnItemClickLitener(new TvPreviewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // previewList is captured, so the position indexes the list the adapter was built
                // with; a click at position 0 shows the first item's epg_title.
                ToastUtils.openToast(mBaseActivity,"點擊了:"+previewList.get(position).epg_title, Toast.LENGTH_SHORT);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }

}
