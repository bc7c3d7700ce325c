/*
 * Stand-in for the NetEase NIM SDK (3.2.0): the in-process sign-in service behind
 * NIMClient.getService(AuthService.class); replaces the SDK's login against the vendor's cloud.
 * A login with a non-empty account and token succeeds (status LOGINED); any other fails with
 * LOGIN_FAILED.
 */
package com.netease.nimlib.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class AuthServiceStandIn implements AuthService {
    /** onFailed code of a login without account or token. */
    public static final int LOGIN_FAILED = 401;

    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile String account;

    public static StatusCode status() {
        return status;
    }

    /** The signed-in account, or null. */
    public static String account() {
        return account;
    }

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return InvocationFuture.failed(LOGIN_FAILED);
        }
        account = info.getAccount();
        status = StatusCode.LOGINED;
        return InvocationFuture.success(info);
    }
}
