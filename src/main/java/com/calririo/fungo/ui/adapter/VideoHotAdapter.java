/*
 * Shows live rooms from a LiveRoomListInfo room list and opens the live-pull player for the room
 * that is tapped. The rooms come from the mData list inherited from BaseAdapter. Each bind passes
 * the room to LiveListHolder.setContent for display and attaches a click handler that starts
 * LivePullActivity, giving it the room's stream address and room id as intent extras.
 */
package com.calririo.fungo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririo.fungo.R;
import com.calririo.fungo.entity.LiveRoomListInfo;
import com.calririo.fungo.live.pull.main.LivePullActivity;
import com.calririo.fungo.ui.base.BaseAdapter;
import com.calririo.fungo.ui.viewholder.LiveListHolder;

public class VideoHotAdapter extends BaseAdapter<LiveRoomListInfo.RoomsBean> {

    /**
     * This context starts the player activity, while inflation uses the parent's context.
     */
    private Context mContext;

    public VideoHotAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video, parent, false);
        return new LiveListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveListHolder listHolder = (LiveListHolder) holder;

        final LiveRoomListInfo.RoomsBean roomInfo = mData.get(position);

        // The stream URL and room id are copied into finals at bind time, so a tap sends the
        // values as they were when this row was bound.
        final String pullLiveUrl = roomInfo.rtmp;
        final int rid = roomInfo.rid;

        listHolder.setContent(roomInfo);
        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LivePullActivity.class);
                // The receiving activity gets these values only under these exact key strings.
                intent.putExtra("live_stream_url", pullLiveUrl);
                intent.putExtra("live_master_room_id", rid);
                mContext.startActivity(intent);

            }
        });
    }
}
