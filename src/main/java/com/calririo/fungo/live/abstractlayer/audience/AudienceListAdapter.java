/*
 * Shows audience members as a list of avatars: each row inflates item_live_audience_list and
 * passes the member's head value to AudienceListHolder. Entries come from the mData list held by
 * BaseAdapter.
 */
package com.calririo.fungo.live.abstractlayer.audience;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calririo.fungo.R;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.calririo.fungo.ui.base.BaseAdapter;

public class AudienceListAdapter extends BaseAdapter<JoinRoomInfo.AudienceBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_live_audience_list, null);
        return new AudienceListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows map one to one onto mData by position, and only head is read from each member.
        JoinRoomInfo.AudienceBean audienceBean = mData.get(position);
        AudienceListHolder audienceListHolder = (AudienceListHolder) holder;
        audienceListHolder.setContent(audienceBean.head);
        audienceListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
