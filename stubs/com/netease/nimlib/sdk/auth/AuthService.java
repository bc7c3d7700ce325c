/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces com.netease.nimlib.sdk.auth.AuthService, the
 * sign-in service (com.netease.nimlib.auth.AuthServiceStandIn implements it).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);
}
