/*
 * Drives the live viewing screen: each request comes from the model, is subscribed on the io
 * scheduler, and is handled on the ui scheduler, where results are pushed to the view. Startup
 * runs checkNimLoginAndGetLiveRoomInfo, then a NIM login if there is no session yet, then
 * getLiveRoomInfo, which saves the room data and calls nimJoinRoom; a successful join tells the
 * view to watch chat room messages. dealReceiveNimMsg turns incoming room messages into Message
 * rows, while sending gifts, sending chat and opening the gift panel follow the same request and
 * observe pattern. The request subscriptions are kept in one CompositeDisposable, which
 * unSubscribe disposes.
 */
package com.calririo.fungo.live.pull.main;

import android.text.TextUtils;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.http.base.RequestError;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.WrapResourceObserver;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;
import com.calririo.fungo.entity.chat.IMsgSubType;
import com.calririo.fungo.entity.chat.IMsgType;
import com.calririo.fungo.entity.chat.MagicTextMessage;
import com.calririo.fungo.entity.chat.Message;
import com.calririo.fungo.entity.chat.NimMessageText;
import com.calririo.fungo.entity.chat.NimMsg;
import com.calririo.fungo.entity.gift.Gift;
import com.calririo.fungo.entity.gift.GiftItems;
import com.calririo.fungo.entity.gift.NimMsgGift;
import com.calririo.fungo.entity.live.SendGiftResult;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.calririo.fungo.util.GsonUtils;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.TestUtils;
import com.calririo.fungo.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LivePullPresenter implements LivePullContract.Presenter {
    private final LivePullContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Collects the disposables of in-flight requests so unSubscribe can cancel them together; once
     * it is disposed, anything added later is disposed straight away.
     */
    private final CompositeDisposable mSubscriptions;
    private final LivePullContract.Model mModel;
    private final SPCustomHelper mSPHelper;

    /**
     * Log tags: chat, room and login traces use the first, and gift traces use the second.
     */
    private static final String CHAT_MESSAGE = "chat desc ------->";
    private static final String SEND_GIFT = "send gift ------->";
    @Inject
    public LivePullPresenter(LivePullContract.View view, BaseSchedulerProvider schedulerProvider, LivePullContract.Model model) {
        mModel = model;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
        mSPHelper = ComponentHolder.getSPCustomComponent().getSPCustomHelper();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void dealReceiveNimMsg(List<ChatRoomMessage> messages) {
        // 1，现在只有text，自定义，送礼
        // 2，送礼一块加入消息队列
        if (messages != null) {
            // A null list is ignored; otherwise messages are handled in arrival order, and only
            // text and custom types produce rows.
            for (ChatRoomMessage chatRoomMessage : messages) {
                // A null entry or an empty session id is skipped silently.
                if (chatRoomMessage != null) {
                    String userId = chatRoomMessage.getSessionId();
                    if (!TextUtils.isEmpty(userId)) {
                        try {
                            if (chatRoomMessage.getMsgType() == MsgTypeEnum.text) {
                                Map<String, Object> map = chatRoomMessage.getRemoteExtension();
                                // The extension map is round-tripped through JSON so it binds onto
                                // NimMessageText fields; any exception for one message is caught
                                // below and only printed, so the rest of the batch is still
                                // processed.
                                String json = GsonUtils.toJson(map);
                                NimMessageText nimMsg = GsonUtils.fromJson(json, NimMessageText.class);
                                // Both conditions must hold: subtype 2 with iuid 0 falls through
                                // and is shown as ordinary text.
                                if (nimMsg.subtype == 2 && nimMsg.iuid != 0) {
                                    // nimMsg.iuid  主播的uid
                                    //是全体禁言
                                    continue;
                                }

                                Message chatMsg = Message.getCommonMessage(nimMsg.uid, nimMsg.nickname, chatRoomMessage.getContent());
                                chatMsg.level = nimMsg.level;
                                // Subtypes are compared with enum ordinals, so the MsgSys order
                                // must match the numbers senders use. A light message stays a
                                // normal row tagged LIGHT, while a gif-text message with a
                                // non-empty gif becomes a MagicTextMessage and skips the plain
                                // row.
                                if (nimMsg.subtype == NimMsg.MsgSys.light.ordinal()) {
                                    //点亮
                                    chatMsg.subType = IMsgSubType.LIGHT;
                                } else if (nimMsg.subtype == NimMsg.MsgSys.gifText.ordinal() && !TextUtils.isEmpty(nimMsg.gif)) {
                                    //魔法表情
                                    MagicTextMessage magicMsg = MagicTextMessage.getMagicTextMessage(nimMsg.uid, nimMsg.nickname, chatRoomMessage.getContent(), nimMsg.level);
                                    magicMsg.magicUrl = nimMsg.gif;
                                    magicMsg.magicId = nimMsg.gifid;
                                    mView.addMsgToView(magicMsg);
                                    continue;
                                }
                                String content = chatRoomMessage.getContent();

                                Logger.i(CHAT_MESSAGE, nimMsg.nickname + "   " + content + "NimMessageText  = " + nimMsg.toString());
                                mView.addMsgToView(chatMsg);
                            } else if (chatRoomMessage.getMsgType() == MsgTypeEnum.custom) {
                                Map<String, Object> map = chatRoomMessage.getRemoteExtension();
                                String json = GsonUtils.toJson(map);
                                NimMsg nimMsg = GsonUtils.fromJson(json, NimMsg.class);
                                // The subtype indexes MsgCom by ordinal, so a value outside the
                                // enum throws and is caught below, dropping just that message;
                                // only gift produces a row.
                                NimMsg.MsgCom msgCom = NimMsg.MsgCom.values()[nimMsg.subtype];
                                switch (msgCom) {
                                    case gift:
                                        Logger.i(SEND_GIFT, "已收到礼物 ， gifid = "+ json);
                                        // The same JSON is parsed again as NimMsgGift to reach the
                                        // gift fields, and getMsg supplies the row text.
                                        NimMsgGift nimMsgGift = GsonUtils.fromJson(json, NimMsgGift.class);
                                        Message giftMsg = Message.getCommonMessage(nimMsgGift.uid, nimMsgGift.nickname, nimMsgGift.getMsg());
                                        giftMsg.messageType = IMsgType.GIFT;
                                        mView.addMsgToView(giftMsg);
                                        break;
                                    default:
                                        break;
                                }


                                switch (nimMsg.type) {
                                    default:
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    @Override
    public void getLiveRoomInfo(int rid) {
        // The rid sent to join_room is the one stored by saveInitData. On failure the error is
        // only logged, so the view is not updated and the chat room is not entered.
        WrapResourceObserver<JoinRoomInfo> wrapResourceObserver = mModel.getRoomInfo().subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<JoinRoomInfo>() {
                    @Override
                    public void onNext(JoinRoomInfo value) {
                        // 1, 获取房间号成功后   更新房间视图信息，  保存云通信的房间号，利于退出聊天室
                        Logger.i(CHAT_MESSAGE, "云通信的roomid = " +value.netroom);
                        mView.updateUseInfo(value);
                        // Saving before joining means the anchor uid, room id and stream URL are
                        // ready for the gift, chat, exit and playback calls made after the room is
                        // entered.
                        mModel.saveRoomInfo(value);
                        // 2，加入聊天室
                        nimJoinRoom(value.netroom);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i(CHAT_MESSAGE, "云通信的roomid 获取失败 ： " + e.toString());
                    }
                });
        mSubscriptions.add(wrapResourceObserver);
    }

    @Override
    public void nimJoinRoom(int nimRoomId) {
        // The view starts watching chat room messages only after NIM confirms entry; on failure
        // the error is logged and joinNimRoomFailed is called.
        WrapResourceObserver<EnterChatRoomResultData> wrapResourceObserver = mModel.getJoinChatRoomResult(nimRoomId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<EnterChatRoomResultData>() {
                    @Override
                    public void onNext(EnterChatRoomResultData value) {
                        // 3，进入房间成功后  更新视图信息
                        Logger.i(CHAT_MESSAGE, "进入房间成功---->getRoomId = " +value.getRoomId());
                        mView.watchChatRoomMsg();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A RequestError carries the NIM failure code returned by getState; any
                        // other throwable came from the SDK's exception path.
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            Logger.i(CHAT_MESSAGE, "进入房间失败onFail---->i = " +error.getState());
                        } else {
                            Logger.i(CHAT_MESSAGE, "进入房间失败onException---->" + e.toString());
                        }
                        joinNimRoomFailed();
                    }

                });
        mSubscriptions.add(wrapResourceObserver);
    }

    @Override
    public void joinNimRoomFailed() {

    }


    /**
     * 赠送礼物（送礼可以一直送，需要发送者uid，收礼者uid(主播uid)  正常送礼业务，需要）
     *
     * @param gift         礼物
     * @param cnt          赠送的礼物数量
     */
    @Override
    public void sendGift(Gift gift, int cnt, int type) {
        // The receiver is the stored anchor uid. On success the server's total, cnt and level are
        // merged with the local gift and user data to drive the success view and to add a GIFT
        // row; on failure only a log line is written.
        WrapResourceObserver<SendGiftResult> observer = mModel.getSendGiftResult(gift.gid, cnt, type)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<SendGiftResult>() {
                    @Override
                    public void onNext(SendGiftResult value) {
                        Logger.i(SEND_GIFT, "礼物发送成功，账户剩余金额：" + value.balance);
                        // 构建NimMsgGift
                        NimMsgGift nimMsgGift = obtainGift(gift, value.total, value.cnt, false, value.level, false);
                        // 显示赠送礼物成功的视图
                        mView.showSendGiftSuccessView(nimMsgGift);
                        // 向消息列表添加一条消息
                        Message message = new Message();
                        message.messageType = IMsgType.GIFT;
                        message.name = nimMsgGift.nickname;
                        message.content = nimMsgGift.getMsg();
                        message.uid = nimMsgGift.uid;
                        message.level = nimMsgGift.level;
                        mView.addMsgToView(message);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.i(SEND_GIFT, "礼物发送失败");
                    }
                });
        mSubscriptions.add(observer);
    }

    // 模拟
    private NimMsgGift obtainGift(Gift gift, int total, int cnt, boolean sequence, int level, boolean batch) {
        NimMsgGift nimMsgGift = new NimMsgGift();
        nimMsgGift.gid = gift.gid;
        nimMsgGift.gname = gift.name;
        nimMsgGift.img = gift.img;
        nimMsgGift.priority = gift.exp;
        nimMsgGift.head = mSPHelper.read("head");
        nimMsgGift.nickname = mSPHelper.read("nickname");
        nimMsgGift.uid = mSPHelper.readInt("uid");
        nimMsgGift.num = total;
        nimMsgGift.sequent = sequence ? 1 : 0;
        nimMsgGift.incr = cnt;
        nimMsgGift.type = NimMsg.TYPE_COM;
        nimMsgGift.subtype = 1;
        nimMsgGift.track_type = gift.track_type;
        nimMsgGift.level = level;
        nimMsgGift.inrc_recv_exp = gift.exp;
        nimMsgGift.repeat_type = batch ? NimMsgGift.GROUP : (sequence ? NimMsgGift.TRUE : NimMsgGift.FALSE);
        return nimMsgGift;
    }

    // 发送聊天信息
    @Override
    public void sendChatMessage(final String msgContent) {
        // The row is added only after NIM confirms the send, using the stored uid and nickname
        // rather than the emitted value; any failure is logged and the view is told through
        // showSendMsgFailed.
        WrapResourceObserver<Integer> wrapResourceObserver = mModel.getSendChatMsgResult(msgContent)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        Logger.i(CHAT_MESSAGE, "send chat onSuccess");
                        Message msg = Message.getCommonMessage(mSPHelper.readInt("uid"), mSPHelper.read("nickname"), msgContent);
                        mView.addMsgToView(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            Logger.i(CHAT_MESSAGE, "send msg onFail---->i = " +error.getState());
                        } else {
                            Logger.i(CHAT_MESSAGE, "send msg  onException---->" + e.toString());

                        }
                        mView.showSendMsgFailed();


                    }
                });
        mSubscriptions.add(wrapResourceObserver);
    }

    @Override
    public void checkNimLoginAndGetLiveRoomInfo(final int rid) {
        Logger.i(CHAT_MESSAGE, "NIMClient.getStatus()  " + NIMClient.getStatus());
        // Room info is fetched only with a NIM session: when already LOGINED it goes straight to
        // getLiveRoomInfo, otherwise it logs in first and continues on success. A failed login is
        // only logged, so the room is neither fetched nor joined.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            // 获取房间相关信息
            getLiveRoomInfo(rid);

        } else {
            // 登录网易云通信，才能获取房间信息，来加入聊天室 （这步必须）--》
            WrapResourceObserver<LoginInfo> wrapResourceObserver = mModel.getNimLoginResult(rid)
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribeWith(new WrapResourceObserver<LoginInfo>() {
                        @Override
                        public void onNext(LoginInfo value) {
                            Logger.i(CHAT_MESSAGE, "login nim success*****************************");

                            // 获取房间信息
                            getLiveRoomInfo(rid);

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof RequestError) {
                                RequestError error = (RequestError) e;
                                Logger.i(CHAT_MESSAGE, "login nim onFail---->i = " +error.getState());
                            } else {
                                Logger.i(CHAT_MESSAGE, "login nim onException---->" + e.toString());

                            }
                        }
                    });
            mSubscriptions.add(wrapResourceObserver);
        }

    }

    @Override
    public void exitNimRoom() {
        // 退出聊天室的请求
        int nimRoomId = mModel.getNimRoomId();
        // Uses the room id saved from join_room; if saveRoomInfo has not run, the id is 0 and "0"
        // is sent.
        NIMClient.getService(ChatRoomService.class).exitChatRoom(String.valueOf(nimRoomId));
    }

    @Override
    public void saveInitData(int masterRid, String streamURL) {
        // Must run before checkNimLoginAndGetLiveRoomInfo, because join_room sends the rid stored
        // here.
        mModel.saveInitData(masterRid, streamURL);
    }

    @Override
    public void startPlayStream() {
        // Returns the join_room address once saveRoomInfo has run, and the URL from saveInitData
        // before that.
        String streamUrl = mModel.getStreamUrl();
        mView.playLiveStream(streamUrl);
    }



    // -----------系统消息-------------------
    @Override
    public void dealSystemMsgOnJoinRoom(List<JoinRoomInfo.NoticesBean> notices) {
        // 系统消息
        if (notices == null) {
            notices = TestUtils.getSystemNotice();
        }
        // Notices are emitted in list order and delivered on the ui scheduler.
        Observable.fromIterable(notices)
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<JoinRoomInfo.NoticesBean>() {
            @Override
            public void onNext(JoinRoomInfo.NoticesBean value) {
                // Null entries are skipped; each other notice becomes a system row whose
                // auth_clickable is copied from anchor_clickable.
                if (value != null) {
                    Message showMessage = Message.getSysMessage(value.content);
                    showMessage.auth_clickable = value.anchor_clickable;
                    mView.addMsgToView(showMessage);

                    Integer intervalTime = Integer.valueOf(value.interval);
                    if (intervalTime > 0) {
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void repeatSendSystemNotice(Message showMessage, Integer intervalTime) {
        WrapResourceObserver<Message> wrapResourceObserver = Observable.just(showMessage)
                .repeat(intervalTime* 1000).subscribeWith(new WrapResourceObserver<Message>() {
                    @Override
                    public void onNext(Message value) {
                        mView.addMsgToView(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        mSubscriptions.add(wrapResourceObserver);
    }


    @Override
    public void openGiftView() {
        // The catalogue is fetched each time the panel opens. The anchor uid saved from join_room
        // is passed along so the view knows the receiver, and a toast reports success or failure.
        WrapResourceObserver<GiftItems> wrapResourceObserver = mModel.getGiftItem()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<GiftItems>() {
                    @Override
                    public void onNext(GiftItems value) {
                        ToastUtils.openToast("成功", 3);
                        int anchorUid = mModel.getAnchorUid();
                        mView.showGiftPopWindow(value, anchorUid);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.openToast("失败", 3);

                    }
                });
        mSubscriptions.add(wrapResourceObserver);
    }

    @Override
    public void unSubscribe() {
        // A disposed CompositeDisposable cannot be reused, so any request this presenter starts
        // afterwards is cancelled as soon as it is added.
        mSubscriptions.dispose();
    }
}
