/*
 * Stand-in for com.ksyun.media.player.KSYMediaMeta from the KSYun player SDK (libksyplayer.jar,
 * not served): reads the connection timings out of the media meta Bundle of KSYTextureView.
 */
package com.ksyun.media.player;

import android.os.Bundle;

public class KSYMediaMeta {

    private static final String HTTP_CONNECT_TIME = "http_connect_time";
    private static final String ANALYZE_DNS_TIME = "analyze_dns_time";

    public int mHttpConnectTime;
    public int mAnalyzeDnsTime;

    public static KSYMediaMeta parse(Bundle bundle) {
        if (bundle == null)
            return null;
        KSYMediaMeta meta = new KSYMediaMeta();
        meta.mHttpConnectTime = bundle.getInt(HTTP_CONNECT_TIME);
        meta.mAnalyzeDnsTime = bundle.getInt(ANALYZE_DNS_TIME);
        return meta;
    }
}
