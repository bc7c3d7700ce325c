/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces com.netease.nimlib.sdk.NIMClient, the entry
 * point to the sign-in and chat room services. The services run in-process
 * (com.netease.nimlib.auth.AuthServiceStandIn, com.netease.nimlib.chatroom.ChatRoomStandIn);
 * nothing reaches the vendor's cloud.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.auth.AuthServiceStandIn;
import com.netease.nimlib.chatroom.ChatRoomStandIn;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

public class NIMClient {
    private static final AuthServiceStandIn AUTH = new AuthServiceStandIn();
    private static final ChatRoomStandIn CHAT_ROOM = new ChatRoomStandIn();

    /**
     * Nothing to set up in-process. Login info given here signs in at once, as login would.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            AUTH.login(info);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return clazz.cast(AUTH);
        }
        if (clazz == ChatRoomService.class || clazz == ChatRoomServiceObserver.class) {
            return clazz.cast(CHAT_ROOM);
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return AuthServiceStandIn.status();
    }
}
