/*
 * Data for starting a live session: room id, stream names, push and pull addresses in rtmp, flv
 * and hls forms, a live permit, level, monster fields, a chat flag and a chat policy.
 */
package com.calririo.fungo.entity.live;

public class StartLiveInfo {
    public int rid;
    public String stream;
    public String address;
    public String channel;
    public String fms;
    public String tagurl;
    public String rtmp;
    public String flv;
    public String hls;
    public String stream_id;
    public int live_permit;
    public String pull_stream;
    public int pull_uid;
    public int level;
    public int monster_state;
    public String monster_url;
    public String passthrough;
    public int total;
    public int netroom;
    public int chat;
    //谁可以说
    public int chat_policy;

    public int pushtype;
}
