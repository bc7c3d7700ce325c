/*
 * Shows a vertical list holding one hard-coded stream address and opens LiveVideoActivity with
 * that address when an item is tapped. It uses no presenter: initView fills the list and attaches
 * the adapter, and initData only switches the base fragment to its content state.
 */
package com.calririo.fungo.modules.video.fishfiendlive.videohot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.player.live.LiveVideoActivity;
import com.calririo.fungo.ui.adapter.VideoTvAdapter;
import com.calririo.fungo.ui.base.NavBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TempVideoHotFragment extends NavBaseFragment {


    /**
     * Backing list shared with the adapter and read again in the click handler, so both use the
     * same positions.
     */
    List<String> mList = new ArrayList<>();

    RecyclerView rvRecordVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_video_record, null);
    }

    @Override
    protected void initView(View parent) {
        rvRecordVideo = parent.findViewById(R.id.rv_record_video);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecordVideo.setLayoutManager(linearLayoutManager);

        // This is the only entry added, so the list has one row.
        mList.add("http://203.0.113.1:8080/c3d3cfcb148ddec3406bff11134e9523/5850b1c9/nn_live/nn_x64/ZGlkPWM0MmQ1ZDI5Mzg4ZjRkNzQ,/KLCDMPP360.flv");

        // 对于要放入recycleview的list一定要是linkedlink还是Arraylist什么的，如果是map什么的，会出现问题的
        VideoTvAdapter adapter = new VideoTvAdapter(mBaseActivity,mList);
        adapter.setOnItemClickLitener(new VideoTvAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the clicked entry under the "path" extra. The string concatenation turns
                // a null entry into the text "null" instead of passing null.
                Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
                intent.putExtra("path",""+mList.get(position));
                startActivity(intent);
            }
        });
        rvRecordVideo.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // 3 is the content state in the numbering this package uses (0 load, 1 empty, 2 error, 3
        // content), so no loading screen is shown for data that is already local.
        refreshUIByState(3);
    }

    @Override
    protected boolean showHeardView() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
