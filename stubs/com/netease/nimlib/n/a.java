/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces the SDK's internal message class
 * com.netease.nimlib.n.a, the ChatRoomMessage that the stand-in builds and delivers and that
 * com.netease.nimlib.chatroom.e remembers by uuid. Each message gets a fresh uuid.
 * Incoming messages (from other members) are made with the public constructor and handed to
 * the room's e (see com.netease.nimlib.chatroom.ChatRoomStandIn).
 */
package com.netease.nimlib.n;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Map;
import java.util.UUID;

public class a implements ChatRoomMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final String fromAccount;
    private final MsgTypeEnum msgType;
    private final String content;
    private Map<String, Object> remoteExtension;
    private volatile boolean received;

    /**
     * @param sessionId   the chat room id
     * @param fromAccount the sender's account
     */
    public a(String sessionId, String fromAccount, MsgTypeEnum msgType, String content) {
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.msgType = msgType;
        this.content = content;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    /** True once d has marked the message as received. */
    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
