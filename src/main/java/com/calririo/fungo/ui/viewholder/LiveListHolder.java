/*
 * RecyclerView row holder for a live room entry. The constructor looks up the row's views once.
 * setContent then loads the room's head URL into the avatar through ImageUtils and shows its title
 * and nickname.
 */
package com.calririo.fungo.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.entity.LiveRoomListInfo;
import com.calririo.fungo.util.ImageUtils;

public class LiveListHolder extends RecyclerView.ViewHolder {
    private final SimpleDraweeView mLiveAvatar;
    private final SimpleDraweeView mImgBg;
    private final TextView mLiveTitle;
    private final TextView mTvAnchorNickname;

    public LiveListHolder(View itemView) {
        super(itemView);
        mLiveAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_live_list_anchor_avatar);
        mImgBg = (SimpleDraweeView) itemView.findViewById(R.id.img_bg);
        mLiveTitle = (TextView) itemView.findViewById(R.id.tv_item_live_title);
        mTvAnchorNickname = (TextView) itemView.findViewById(R.id.tv_anchor_nickname);
    }


    /**
     * info must be non-null because its fields are read directly. Each bind overwrites the avatar,
     * title and nickname, so a recycled row shows the current room.
     */
    public void setContent(LiveRoomListInfo.RoomsBean info) {
        ImageUtils.displayImage(mLiveAvatar, info.head);
        mLiveTitle.setText(info.title);
        mTvAnchorNickname.setText(info.nickname);
    }
}
