/*
 * A chat-list entry of the common view type, built by static factories that fill in sender,
 * content, type and subtype. Ordinary messages get IMsgType.COMMON, and system notices get
 * IMsgType.SYSTEM with a fixed sender name.
 */
package com.calririo.fungo.entity.chat;

public class Message extends BaseMessage {

    public int messageType; //0：系统消息；1：普通消息
    public int subType; //其他相关属性
    public int auth_clickable = 1; //点击事件的权限（0：无；1：有）
    public String head;     //头像地址


    public int packetType;
    public String packid;
    public boolean isAted = false; //是否@了我

    public Message() {
        viewType = ILiveChatType.COMMON;
    }

    public static Message getCommonMessage(String name, String content) {
        // Passes -1, the value BaseMessage.uid starts with, for a sender with no user id.
        return getCommonMessage(-1, name, content);
    }

    public static Message getCommonMessage(long uid, String name, String content) {
        Message message = new Message();
        message.uid = uid;
        message.name = name;
        message.content = content;
        message.messageType = IMsgType.COMMON;
        message.subType = IMsgSubType.COMMON;
        message.auth_clickable = 1;
        return message;
    }

    public static Message getSysMessage(String content) {
        Message message = new Message();
        // The fixed name makes toString render the notice as that name, a colon, then the content.
        message.name = "系统公告";
        message.content = content;
        message.messageType = IMsgType.SYSTEM;
        message.subType = IMsgSubType.COMMON;
        message.auth_clickable = 1;
        return message;
    }

    /**
     * Codes stored in packetType.
     */
    public interface PACKET_TYPE {
        int anchor = 0;     //主播主动发
        int multi = 1;      //发多个
    }
}
