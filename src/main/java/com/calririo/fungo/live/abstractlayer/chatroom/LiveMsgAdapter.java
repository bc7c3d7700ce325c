/*
 * Rows are inflated from item_live_msg, and each row is filled with the String at its position in
 * the adapter's mData list.
 */
package com.calririo.fungo.live.abstractlayer.chatroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririo.fungo.R;
import com.calririo.fungo.ui.base.BaseAdapter;

/**
 * Plain chat list of the base live room: one text row per String, shown through LiveMsgHolder.
 */
public class LiveMsgAdapter extends BaseAdapter<String> {

    private final Context mContext;

    public LiveMsgAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_msg, parent, false);
        return new LiveMsgHolder(view);
    }

    /**
     * The cast below holds because onCreateViewHolder only ever creates LiveMsgHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveMsgHolder) holder).setItemContent(mData.get(position));
    }
}
