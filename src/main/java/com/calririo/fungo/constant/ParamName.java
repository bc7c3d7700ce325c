/*
 * Key strings for request parameters. Most constant names mirror their keys, but a few differ,
 * such as ID_NUM for idno, USER_NAME for username and PHONE_CODE for phoneCode, so look the key up
 * here rather than guessing it from the name.
 */
package com.calririo.fungo.constant;

public class ParamName {
    public static final String PASSWORD = "password";  // 密码
    public static final String NEW_PASSWORD = "newPassword";//新密码
    public static final String USER_NAME = "username";   // 用户名
    public static final String NAME = "name";   // 昵称
    public static final String ID_NUM = "idno";   // 身份证号码
    public static final String PHONE = "phone";  // 手机号
    /**
     * The key here is clientInfo; VERSION below holds the separate key version.
     */
    public static final String CLIENT_INFO = "clientInfo";  // 版本号
    public static final String PLATFORM = "platform";  // 设备标识
    public static final String CHANNEL = "channel";
    public static final String NETTYPE = "nettype";
    public static final String CNT = "cnt";
    public static final String RID = "rid";
    public static final String TITLE = "title";
    public static final String LIVE_DIRECTION = "live_direction";
    public static final String TYPE = "type";
    public static final String GID = "gid";
    public static final String VERSION = "version"; // 版本号
    public static final String LOCATION = "location"; // 位置
    public static final String TOKEN = "token";

    /**
     * These keys use snake_case while most account keys above use camelCase, so each must be
     * copied exactly as written.
     */
    public static final String CGI_VERSION = "cgi_version";
    public static final String INTERFACE_VER = "interface_ver";
    public static final String PHONE_CODE = "phoneCode";
    public static final String TUID = "tuid";
    public static final String PUSH_VERSION = "push_version";
}
