/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder,
 * which makes the text messages the app sends.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.auth.AuthServiceStandIn;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class ChatRoomMessageBuilder {
    /** A text message to roomId from the signed-in account. */
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new com.netease.nimlib.n.a(roomId, AuthServiceStandIn.account(), MsgTypeEnum.text, text);
    }
}
