/*
 * Page model whose getType answers TYPE_LIVES and whose only data is a list reusing
 * VideoLiveRecord's LiveBean type.
 */
package com.calririo.fungo.entity.video;

import com.calririo.fungo.constant.CommonData;
import com.calririo.fungo.entity.VideoPageModel;

import java.util.List;

public class VideoLive implements VideoPageModel {
    public List<VideoLiveRecord.DataBean.LiveBean> live;

    @Override
    public int getType() {
        return CommonData.TYPE_LIVES;
    }
}
