/*
 * A NetEase NIM custom message attachment whose type picks a category, common or system, and whose
 * subtype is an ordinal into the matching enum. toJson serialises the whole object with GsonUtils,
 * and getMsgType maps the type and subtype pair back to an enum constant name.
 */
package com.calririo.fungo.entity.chat;

import com.calririo.fungo.util.GsonUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class NimMsg implements MsgAttachment {

    public static final int TYPE_COM = 0;
    public static final int TYPE_SYS = 1;
    public int type;
    public int subtype;
    public String msg;
    public long iuid;

    public NimMsg() {
    }

    public NimMsg(int type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean b) {
        return GsonUtils.toJson(this);
    }

    public boolean isSysMsg() {
        return type == TYPE_SYS;
    }

    /**
     * 注意不要更改以下枚举顺序
     */
    public enum MsgCom {
        /**
         * Subtype ordinals for TYPE_COM; subclasses pass text or gift ordinals, so reordering the
         * constants changes the numbers written into the JSON.
         */
        text,       //文本
        gift        //礼物
    }

    /**
     * 注意不要更改以下枚举顺序
     */
    public enum MsgSys {
        /**
         * Subtype ordinals for TYPE_SYS, read back by getMsgType: liveNotify is 0, livePause is 1,
         * and so on.
         */
        liveNotify,
        livePause,
        liveResume,
        liveStop,
        liveAuChAvatar,
        liveIncomeChange,
        liveAnchorOffline,
        liveRefreshRoom,
        system,
        liveAnchorReconn,
        liveException,
        disableChat,
        setAdmin,
        removeAdmin,
        unkown,
        follow,                     //关注
        light,                      //点灯
        joinroom,                   //进房
        levelup,                    //升级
        sharelive,                  //分享
        giftBroadcast,              //礼物广播
        typeBarrage,                //弹幕
        privateGift,                //私有礼物
        liveroomRedpacket,          //直播间红包
        anthorRedpacket,            //主播红包
        topchange,                  //top发生改变(搞笑榜)
        topbangjoin,                //顶榜主播的直播间进房系统消息广播
        globalBrocast,              //全局广播系统消息
        showindicator,              //显示指示灯
        cancelindicator,            //取消指示灯
        unkown1,
        unkonwn2,
        chooseConnectUser,          //选择需要连接的连麦用户
        connectUsers,               //发起连麦
        connectStatus,              //当前连麦用户的状态
        connectAsk,                 //主播点击断开连麦弹窗
        connectClose,               //断开连麦
        giftPanel,                  //展示礼物面板
        hotChange,                  //热度礼物改变
        gifText,                    //GifBarrage
    }

    /**
     * Returns the constant name for this type and subtype, e.g. type 1 with subtype 3 gives
     * "liveStop"; an unknown type or a subtype past the last constant gives null.
     */
    public String getMsgType() {
        String type = null;
        switch (this.type) {
            case NimMsg.TYPE_COM:
                // The length check stops the lookup from indexing past the array, leaving the
                // result null.
                if (subtype < MsgCom.values().length) {
                    type = MsgCom.values()[this.subtype].name();
                }
                break;
            case NimMsg.TYPE_SYS:
                if (subtype < MsgSys.values().length) {
                    type = MsgSys.values()[this.subtype].name();
                }
                break;
        }
        return type;
    }
}
