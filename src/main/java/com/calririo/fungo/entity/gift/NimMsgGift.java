/*
 * A common-category gift attachment with subtype MsgCom.gift that carries sender, gift, count and
 * effect fields. toHashCode builds a key for a sender and gift pair, getMsg builds the display
 * text, and comparator orders effects by priority.
 */
package com.calririo.fungo.entity.gift;

import com.calririo.fungo.entity.chat.NimMsg;
import com.calririo.fungo.entity.chat.NimMsgCom;
import com.calririo.fungo.util.GsonUtils;

import java.util.Comparator;

public class NimMsgGift extends NimMsgCom {

    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int GROUP = 2;

    /**
     * Puts higher priority first, e.g. 5 before 2; two messages with the same gid compare equal
     * whatever their priority.
     */
    public static Comparator<NimMsgGift> comparator = new Comparator<NimMsgGift>() {
        @Override
        public int compare(NimMsgGift lhs, NimMsgGift rhs) {
            return lhs.gid != rhs.gid ? -(lhs.priority - rhs.priority) : 0;
        }
    };

    public long uid;
    public String gname;
    public long gid;
    public int num;
    public String img;
    public String head;
    public String nickname;
    public int repeat_type;        //false连击动画播放n次，true连击动画只播放一次,group，会将此消息，进行渲染，放置在特定位置
    public int track_type;
    public int level;
    public int inrc_recv_exp;
    public int incr;
    public int sequent;
    public int priority;            //礼物特效播放优先级


    public NimMsgGift() {
        super(NimMsg.MsgCom.gift.ordinal());
    }

    /**
     * Builds a key such as "12:3" for uid 12 and gid 3, naming one sender and one gift.
     */
    public String toHashCode() {
        return uid + ":" + gid;
    }

    /**
     * Unless repeat_type is TRUE or GROUP, this overwrites the incr field with 1, so the text then
     * reports a single gift.
     */
    public String getMsg() {
        if (repeat_type != TRUE && repeat_type != GROUP) {
            incr = 1;
        }
        return "送了" + incr + "个" + gname;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
