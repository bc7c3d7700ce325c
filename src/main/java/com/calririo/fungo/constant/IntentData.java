/*
 * Keys for intent extras about a live stream, its pre-start check and the host's room id.
 */
package com.calririo.fungo.constant;

public abstract class IntentData {
    public static final String LIVE_STREAM_URL = "live_stream_url"; // 视频流地址
    public static final String LIVE_PRE_CHECK = "live_pre_check"; // 开播前的预检查
    public static final String LIVE_MASTER_ROOM_ID = "live_master_room_id"; // 主播房间id
}
