/*
 * Data holder for a list of live rooms: integer fields pulltype, pushtype and hasmore sit beside
 * one RoomsBean per room.
 */
package com.calririo.fungo.entity;

import java.util.List;

public class LiveRoomListInfo {


    public int pulltype;
    public List<RoomsBean> rooms;
    public int pushtype;
    public int hasmore;

    /**
     * Each room carries several string stream fields (rtmp, flv, hls, pull_stream, stream_id) next
     * to host and listing fields; all are plain public fields with no logic.
     */
    public static class RoomsBean {

        public String head;
        public String pull_stream;
        public int seq;
        public int flag;
        public String rtmp;
        public int uid;
        public String flv;
        public int online;
        public int pull_uid;
        public int sex;
        public String hls;
        public String tagurl;
        public int rid;
        public int isconnect;
        public String title;
        public String stream_id;
        public String channel;
        public String location;
        public String nickname;
        public String category_url;
        public int auth;
    }
}
