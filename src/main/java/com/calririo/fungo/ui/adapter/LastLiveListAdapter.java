/*
 * Binds live-room entries to rows that show the room's avatar and stream URL, using
 * LastLiveListHolder. Tapping a row opens LivePullActivity for that room's RTMP stream and room
 * id.
 */
package com.calririo.fungo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calririo.fungo.R;
import com.calririo.fungo.entity.LiveRoomListInfo;
import com.calririo.fungo.live.pull.main.LivePullActivity;
import com.calririo.fungo.ui.base.BaseAdapter;
import com.calririo.fungo.ui.viewholder.LastLiveListHolder;

public class LastLiveListAdapter extends BaseAdapter<LiveRoomListInfo.RoomsBean> {
    private Context mContext;

    public LastLiveListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_* attributes of the item layout are
        // not applied against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_last_live_list, null);
        return new LastLiveListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LastLiveListHolder lastLiveListHolder = (LastLiveListHolder) holder;
        LiveRoomListInfo.RoomsBean roomsBean = mData.get(position);
        final String avatarUrl = roomsBean.head;
        final String pullLiveUrl = roomsBean.rtmp;
        final int rid = roomsBean.rid;
        lastLiveListHolder.setContent(avatarUrl, pullLiveUrl);
        // mContext starts the activity without a new-task flag, so the context passed to the
        // constructor needs to be an Activity. The extras "live_stream_url" and
        // "live_master_room_id" are the keys LivePullActivity receives.
        lastLiveListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LivePullActivity.class);
                intent.putExtra("live_stream_url", pullLiveUrl);
                intent.putExtra("live_master_room_id", rid);
                mContext.startActivity(intent);
            }
        });
    }
}
