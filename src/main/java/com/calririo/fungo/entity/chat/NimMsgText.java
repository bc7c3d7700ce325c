/*
 * A common-category text attachment with subtype MsgCom.text that carries a sender id, a nickname
 * and content. Two factories build it: one from explicit values, and one that picks uid and
 * nickname out of a key/value map.
 */
package com.calririo.fungo.entity.chat;

import com.calririo.fungo.util.StringUtils;

import java.util.Iterator;
import java.util.Map;

public class NimMsgText extends NimMsgCom {
    /**
     * Map keys; getNimMsgText reads only UID and NICKNAME.
     */
    public static final String UID = "uid";
    public static final String SUBTYPE = "subtype";
    public static final String NICKNAME = "nickname";
    public static final String LEVEL = "level";
    public static final String GIF = "gif";
    public static final String ATIDS = "atids";

    public long uid;
    public String nickname;
    public String content;

    public NimMsgText() {
        super(MsgCom.text.ordinal());
    }

    /**
     * A null map leaves uid at 0 and nickname null; keys other than uid and nickname are skipped.
     */
    public static NimMsgText getNimMsgText(Map<String, Object> map, String content) {
        NimMsgText msgText = new NimMsgText();
        msgText.content = content;      //消息内容
        if (map != null) {          //uid和昵称
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (StringUtils.equals(key, UID)) {
                    // The value must be a boxed Long, so an Integer stored under this key throws
                    // ClassCastException.
                    msgText.uid = (Long) map.get(key);
                } else if (StringUtils.equals(key, NICKNAME)) {
                    msgText.nickname = (String) map.get(key);
                }
            }
        }
        return msgText;
    }

    public static NimMsgText getNimMsgText(long uid, String nickName, String content) {
        NimMsgText msgText = new NimMsgText();
        msgText.uid = uid;
        msgText.nickname = nickName;
        msgText.content = content;
        return msgText;
    }
}
