/*
 * Holds a parsed response as plain public fields with no behaviour: an int code, a msg string and
 * a DataBean that groups user, info, points, share, stream and frame sections, each a nested
 * static class. Callers read the fields directly, and every field stays at its Java default (0 or
 * null) until something assigns it.
 */
package com.calririo.fungo.entity.parser;

import java.util.List;

public class Test {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public UserBean user;
        public InfoBean info;
        public PointsBean points;
        public ShareBean share;
        public List<StreamBean> stream;
        public List<String> stream_domain;
        public FrameBean frame;

        public static class UserBean {
            public String id;
            public String uuid;
            public String purview;
            public String isvip;
            public String ip;
            public String iplimit;
        }

        /**
         * Every value here is a String, including duration, prices and ids, so any arithmetic or
         * comparison needs the caller to parse it first.
         */
        public static class InfoBean {
            public String video_id;
            public String title;
            public String desc;
            public String url;
            public String buytips;
            public String price_vip;
            public String price_novip;
            public String paymark;
            public String clip_type;
            public String duration;
            public String root_id;
            public String series;
            public String series_id;
            public String trialtime;
            public String thumb;
            public String collection_id;
            public String collection_name;
        }

        public static class PointsBean {
            public String start;
            public String end;
            /**
             * Wildcard element type: entries come back as Object and must be checked or cast by
             * the caller.
             */
            public List<?> content;
        }

        public static class ShareBean {
            public String weixin;
            public String weibo;
            public String qq;
            public String qzone;
        }

        public static class StreamBean {
            public String name;
            public String scale;
            public String url;
            public String vip;
        }

        public static class FrameBean {
            public List<String> images;
            public List<String> second;
        }
    }
}
