/*
 * Page model of type TYPE_LIVE_RECORD holding errno, desc and a DataBean with a live list and a
 * vod list. VideoLive and VideoRecord reuse its LiveBean and VodBean types, so changing a field
 * here changes theirs too.
 */
package com.calririo.fungo.entity.video;

import com.calririo.fungo.constant.CommonData;
import com.calririo.fungo.entity.VideoPageModel;

import java.util.List;

public class VideoLiveRecord implements VideoPageModel {
    public int errno;
    public String desc;
    public DataBean data;

    @Override
    public int getType() {
        return CommonData.TYPE_LIVE_RECORD;
    }

    public static class DataBean {
        public List<LiveBean> live;

        public List<VodBean> vod;

        public static class LiveBean {
            public int id;
            public int uid;
            public String nickname;
            public String title;
            /**
             * liveTag, online, rtmp, flv, hls, stream_id and reservationPage are typed Object, so
             * any value type is accepted and readers must check the runtime type before use.
             */
            public Object liveTag;
            public Object online;
            public String posterUrl;
            public String vodUrl;
            public String liveStatus;
            public String headUrl;
            public Object rtmp;
            public Object flv;
            public Object hls;
            public Object stream_id;
            public int visitCnt;
            public Object reservationPage;
            public int live_direction;
        }

        public static class VodBean {
            public int id;
            public String category;
            public String title;
            public String posterUrl;
            public int visitCount;
            public String pageUrl;
        }
    }
}
