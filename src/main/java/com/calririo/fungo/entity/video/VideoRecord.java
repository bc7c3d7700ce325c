/*
 * Page model whose getType answers TYPE_RECORDS and whose only data is a list reusing
 * VideoLiveRecord's VodBean type.
 */
package com.calririo.fungo.entity.video;

import com.calririo.fungo.constant.CommonData;
import com.calririo.fungo.entity.VideoPageModel;

import java.util.List;

public class VideoRecord implements VideoPageModel {
    public List<VideoLiveRecord.DataBean.VodBean> vod;

    @Override
    public int getType() {
        return CommonData.TYPE_RECORDS;
    }
}
