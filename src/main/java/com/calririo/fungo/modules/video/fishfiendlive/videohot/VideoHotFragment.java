/*
 * Displays the latest live rooms in a vertical list with pull-to-refresh. onCreate builds the
 * component with this fragment as the view and injects the presenter, and initView creates the
 * adapter. initData, also called on each refresh, sets the content state and asks the presenter to
 * load; the presenter then calls back into the state, update and toast methods here. onDestroy
 * disposes the presenter's subscriptions.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.LiveRoomListInfo;
import com.calririo.fungo.ui.adapter.VideoHotAdapter;
import com.calririo.fungo.ui.base.NavBaseFragment;
import com.calririo.fungo.util.ToastUtils;

import javax.inject.Inject;

public class VideoHotFragment extends NavBaseFragment implements VideoHotContract.View {


    @Inject
    VideoHotPresenter mPresenter;

    private RecyclerView mRylLastList;   //最新列表

    private VideoHotAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPresenter stays null until this runs, so initData and onDestroy depend on it. The
        // fragment is passed as the contract view, so the presenter's callbacks arrive here.
        DaggerVideoHotComponent.builder()
                .netComponent(ComponentHolder.getAppComponent())
                .videoHotProvider(new VideoHotProvider(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showRefreshView() {
        return true;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // A refresh reuses the first-load path, which subscribes again through the presenter.
        initData();
    }

    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_test_last_list, null);
    }

    @Override
    protected void initView(View parent) {

        mRylLastList = parent.findViewById(R.id.ryl_last_list);
        mRylLastList.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter = new VideoHotAdapter(mBaseActivity);
        mRylLastList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {

        // 3: show content
        refreshUIByState(3);
        mPresenter.subscribe();

    }

    @Override
    protected boolean showHeardView() {
        return false;
    }

    @Override
    public void showLoadingIndicator(boolean active) {

        if (active) {
            mBaseActivity.showLoadingIndicator(getString(R.string.on_loading));
        } else {
            mBaseActivity.hideLoadingIndicator();
        }
    }

    @Override
    public void updateLastLiveList(LiveRoomListInfo listInfo) {

        //更新UI
        mAdapter.setDataList(listInfo.rooms);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorToast() {
        ToastUtils.openToast(R.string.network_error_try_later, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the request in flight so its callbacks no longer reach the destroyed view.
        mPresenter.unSubscribe();
    }
}
