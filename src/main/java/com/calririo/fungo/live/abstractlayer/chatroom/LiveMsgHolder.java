/*
 * Row holder that finds its message TextView once and sets plain text into it on each
 * setItemContent call, with no spans or links.
 */
package com.calririo.fungo.live.abstractlayer.chatroom;

import android.view.View;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.ui.base.BaseHolder;

public class LiveMsgHolder extends BaseHolder {

    private final TextView mTvMsg;

    public LiveMsgHolder(View itemView) {
        super(itemView);
        mTvMsg = (TextView) itemView.findViewById(R.id.tv_live_msg);
    }

    public void setItemContent(String content) {
        mTvMsg.setText(content);
    }
}
