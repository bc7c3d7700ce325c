/*
 * Builds fixed sample lists for a live room: one notice with interval "0" and anchor_clickable 0,
 * and five audience beans whose uid and level both run from 1 to 5.
 */
package com.calririo.fungo.util;

import com.calririo.fungo.entity.pull.JoinRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Made-up room data the live screens show until the server sends its own.
 */
public class TestUtils {

    public static List<JoinRoomInfo.NoticesBean> getSystemNotice() {
        // Each call returns a new list, so a caller can change it without affecting other callers.
        List<JoinRoomInfo.NoticesBean> notices = new ArrayList<>();
        JoinRoomInfo.NoticesBean notice = new JoinRoomInfo.NoticesBean();
        notice.content = "欢迎来到直播间，请文明发言";
        notice.interval = "0";
        notice.anchor_clickable = 0;
        notices.add(notice);
        return notices;
    }

    public static List<JoinRoomInfo.AudienceBean> getLivingRoomAudienceData() {
        List<JoinRoomInfo.AudienceBean> audience = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            JoinRoomInfo.AudienceBean bean = new JoinRoomInfo.AudienceBean();
            bean.uid = i;
            bean.level = i;
            audience.add(bean);
        }
        return audience;
    }
}
