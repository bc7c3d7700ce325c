/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces com.netease.nimlib.sdk.StatusCode, the sign-in
 * state that NIMClient.getStatus reports.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED
}
