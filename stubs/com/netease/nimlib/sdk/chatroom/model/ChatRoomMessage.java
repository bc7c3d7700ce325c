/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage,
 * a chat room message as the app reads and sends it (com.netease.nimlib.n.a implements it).
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Map;

public interface ChatRoomMessage {
    /** The chat room the message belongs to. */
    String getSessionId();

    MsgTypeEnum getMsgType();

    String getContent();

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);
}
