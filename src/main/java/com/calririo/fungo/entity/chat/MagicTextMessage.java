/*
 * A chat message with the magic-text view type; the constructor sets viewType, so every instance,
 * including factory-built ones, carries MAGIC_TEXT.
 */
package com.calririo.fungo.entity.chat;

public class MagicTextMessage extends BaseMessage {

    public int magicId;
    public String magicUrl;

    public MagicTextMessage() {
        viewType = ILiveChatType.MAGIC_TEXT;
    }

    /**
     * Copies the four arguments onto a new instance; magicId and magicUrl keep their defaults.
     */
    public static MagicTextMessage getMagicTextMessage(long uid, String nickName,String msg, int level) {
        MagicTextMessage magicTextMessage = new MagicTextMessage();
        magicTextMessage.uid = uid;
        magicTextMessage.name = nickName;
        magicTextMessage.content = msg;
        magicTextMessage.level = level;
        return magicTextMessage;
    }

}
