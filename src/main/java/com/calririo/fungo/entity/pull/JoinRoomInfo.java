/*
 * Describes a joined room as flat public fields plus an anchor, a float button and lists of
 * notices, gift panel entries and audience members. It has no logic; flags and counts are int and
 * text or addresses are String, so an unset int reads 0 and an unset String or list reads null.
 */
package com.calririo.fungo.entity.pull;

import java.util.List;

public class JoinRoomInfo {
    public int total;
    public int flag;
    public int pull_uid;
    public int jointype;
    public int online;
    public int is_top;
    public String pull_stream;
    public String rtmp;
    public int level;
    public String flv;
    public String hls;
    public int goodscnt;
    public String address;
    public String channel;

    public int netroom;
    public int pause;
    public String passthrough;
    public String monster_url;
    public int monster_state;
    public int style;
    public int isconnect;

    public List<NoticesBean> notices;
    public String stream_id;
    public int chat;
    public int chat_policy;
    public AnchorBean anchor;
    public String cue_card_info;

    public List<GiftPanelBean> gift_panel;

    public FloatbtnBean floatbtn;

    public List<AudienceBean> audience;

    /**
     * stime and etime are int while interval and delay are String, so interval and delay must be
     * parsed before any arithmetic.
     */
    public static class NoticesBean {
        public String content;
        public String interval;
        public int stime;
        public int etime;
        public int anchor_clickable;
        public String delay;
    }


    public static class AnchorBean {
        public int uid;
        public String head;
        public String nickname;
        public String tnetid;
        public int auth;
        public int hasfollow;
        public String tagurl;
    }


    public static class FloatbtnBean {
        public int stime;
        public int etime;
        public String title;
        public String target;
        public String image;
        public int anchor_clickable;
    }


    /**
     * Only head is bound to a row by AudienceListAdapter; uid and level are carried but not shown
     * there.
     */
    public static class AudienceBean {
        public int uid;
        public String head;
        public int level;
    }

    public static class GiftPanelBean {
        public int gid;
        public String image;
        public int count;
    }
}
