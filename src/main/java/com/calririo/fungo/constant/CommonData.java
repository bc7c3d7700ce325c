/*
 * Shared constants for result codes, the QQ chat link prefix, the server root URL, content type
 * ids and divider item types.
 */
package com.calririo.fungo.constant;

public class CommonData {
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;
    public static final String QQ_URL = "mqqwpa://im/chat?chat_type=wpa&uin=";

    public static String URL_ROOT = "http://203.0.113.10/cgi-bin/";

    public static int TYPE_TV = 1;  // 直播
    public static int TYPE_RECORDS = 2; // 录播
    public static int TYPE_LIVES = 3;   // 直播服页面
    public static int TYPE_LIVE_RECORD = 4; // 直播录播页面

    public static int HOTEST_DIVIDER = -1; // 最热的分割item type
    public static int LASTEST_DIVIDER = -2; // 最新的分割item type

    /**
     * BaseApplication skips NIM setup when this is false.
     */
    public static boolean notUnitTest = true;
}
