/*
 * Row holder that looks up its avatar view once at construction and loads an image URL into it
 * through ImageUtils on each setContent call.
 */
package com.calririo.fungo.live.abstractlayer.audience;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.ui.base.BaseHolder;
import com.calririo.fungo.util.ImageUtils;

public class AudienceListHolder extends BaseHolder {
    private final SimpleDraweeView mSdvAvatar;

    public AudienceListHolder(View itemView) {
        super(itemView);
        mSdvAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_audience_avatar);
    }

    public void setContent(String url) {
        ImageUtils.displayImage(mSdvAvatar, url);
    }
}
