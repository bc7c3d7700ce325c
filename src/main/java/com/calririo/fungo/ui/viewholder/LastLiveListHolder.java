/*
 * RecyclerView row holder that shows an image loaded from a URL beside a live URL as text. Both
 * views are looked up once in the constructor and reused on each bind.
 */
package com.calririo.fungo.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.util.ImageUtils;

public class LastLiveListHolder extends RecyclerView.ViewHolder {
    private final SimpleDraweeView mLiveAvatar;
    private final TextView mPullLiveUrl;

    public LastLiveListHolder(View itemView) {
        super(itemView);
        mLiveAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_live_avatar);
        mPullLiveUrl = (TextView)itemView.findViewById(R.id.tv_live_pull_url);
    }


    /**
     * Both views are overwritten on every bind, so a recycled row never keeps the previous item's
     * data.
     */
    public void setContent(String iconUrl, String liveUrl) {
        ImageUtils.displayImage(mLiveAvatar, iconUrl);
        mPullLiveUrl.setText(liveUrl);
    }
}
