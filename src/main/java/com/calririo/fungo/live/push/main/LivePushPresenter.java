/*
 * Drives the live-push screen: it turns chat-room messages into view messages, logs in to NIM and
 * enters the chat room before the stream starts, sends chat text, and ends the live session. Each
 * network step runs the model's Observable on the io scheduler and delivers on the ui scheduler.
 * Its observer is added to one CompositeDisposable that unSubscribe disposes. initData must store
 * the start-live info first, because stopLive and exitNimRoom read it through the model. A failure
 * to log in or to join ends in stopLive, which either asks the server to stop or goes straight to
 * exitRoom.
 */
package com.calririo.fungo.live.push.main;

import android.text.TextUtils;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.http.base.RequestError;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.WrapResourceObserver;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;
import com.calririo.fungo.entity.chat.IMsgSubType;
import com.calririo.fungo.entity.chat.MagicTextMessage;
import com.calririo.fungo.entity.chat.Message;
import com.calririo.fungo.entity.chat.NimMessageText;
import com.calririo.fungo.entity.chat.NimMsg;
import com.calririo.fungo.entity.live.StartLiveInfo;
import com.calririo.fungo.entity.live.StopLiveInfo;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.calririo.fungo.util.GsonUtils;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.TestUtils;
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

public class LivePushPresenter implements LivePushContract.Presenter {

    private final LivePushContract.Model mModel;

    private final LivePushContract.View mView;

    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Holds the subscriptions started by joinChatRoom, loginNim, stopLive and sendChatMessage so
     * that unSubscribe can cancel them together.
     */
    private final CompositeDisposable mSubscriptions;

    /**
     * Source of the sender's uid and nickname for the local copy of a sent message.
     */
    private final SPCustomHelper mSPHelper;

    private static final String CHAT_MESSAGE = "chat desc ------->";
    private static final String SEND_GIFT = "send gift ------->";

    @Inject
    public LivePushPresenter(LivePushContract.View view, BaseSchedulerProvider schedulerProvider,
                      LivePushContract.Model model) {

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
        // A null list is ignored; within the list, null messages and messages without a session id
        // are skipped one by one.
        if (messages != null) {
            for (ChatRoomMessage chatRoomMessage : messages) {
                if (chatRoomMessage == null) {
                    continue;
                }
                String sessionId = chatRoomMessage.getSessionId();
                if (TextUtils.isEmpty(sessionId)) {
                    continue;
                }
                /*
                 * MsgTypeEnum.text
                 *  扩展字段 ：uid 用户id, level 用户等级, nickname 用户昵称
                 */
                try {
                    if (chatRoomMessage.getMsgType() == MsgTypeEnum.text) {
                        Map<String, Object> map = chatRoomMessage.getRemoteExtension();
                        // The extension map is round-tripped through JSON so that Gson can bind
                        // its fields to NimMessageText.
                        String jsonStr = GsonUtils.toJson(map);
                        NimMessageText nimMsg = GsonUtils.fromJson(jsonStr, NimMessageText.class);
                        // A subtype-2 message with a non-zero iuid is dropped without reaching the
                        // view.
                        if (nimMsg.subtype == 2 && nimMsg.iuid != 0) {
                            continue;
                        }
                        String content = chatRoomMessage.getContent();
                        Message chatMsg = Message.getCommonMessage(nimMsg.uid, nimMsg.nickname, chatRoomMessage.getContent());
                        chatMsg.level = nimMsg.level;
                        // Subtype chooses the display. light marks the common message as LIGHT.
                        // gifText with a non-empty gif becomes a MagicTextMessage carrying the gif
                        // url and id, and it skips the common path. Anything else, including
                        // gifText with no gif, is shown as a plain common message.
                        if (nimMsg.subtype == NimMsg.MsgSys.light.ordinal()) {
                            chatMsg.subType = IMsgSubType.LIGHT; //文本消息飘屏
                        } else if (nimMsg.subtype == NimMsg.MsgSys.gifText.ordinal() && !TextUtils.isEmpty(nimMsg.gif)) {
                            MagicTextMessage magicMsg = MagicTextMessage.getMagicTextMessage(nimMsg.uid, nimMsg.nickname,
                                    chatRoomMessage.getContent(), nimMsg.level);
                            magicMsg.magicUrl = nimMsg.gif;
                            magicMsg.magicId = nimMsg.gifid;
                            mView.addMsgToView(magicMsg);
                            continue;
                        }
                        Logger.i(CHAT_MESSAGE, nimMsg.nickname + "   " + content + "NimMessageText  = " + nimMsg.toString());
                        mView.addMsgToView(chatMsg);
                        continue;
                    }

                    if (chatRoomMessage.getMsgType() == MsgTypeEnum.custom) {
                        Map<String, Object> map = chatRoomMessage.getRemoteExtension();
                        String jsonStr = GsonUtils.toJson(map);
                        NimMsg nimMsg = GsonUtils.fromJson(jsonStr, NimMsg.class);
                        // subtype is used as an ordinal index into MsgCom, so a value past the
                        // last constant throws here.
                        NimMsg.MsgCom msgCom = NimMsg.MsgCom.values()[nimMsg.subtype];
                        switch (msgCom) {
                            // Gift messages are only logged; nothing is added to the view.
                            case gift:
                                Logger.i(SEND_GIFT, "已收到礼物 ， gifid = " + jsonStr);
                                break;
                        }

                        switch (nimMsg.type) {
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Catching per message keeps one bad message, such as an unparsable extension
                    // or an out-of-range subtype, from stopping the rest of the list.
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * The loading indicator is shown before either path. If NIM is not logged in, this logs in
     * first, and on success joinChatRoom runs again with the same room id.
     */
    @Override
    public void joinChatRoom(final int nimRoomId) {
        // Shown on every call, including the second call that follows a successful login.
        mView.showLoadIndicator(true);
        Logger.i(CHAT_MESSAGE, "NIMClient.getStatus()  " + NIMClient.getStatus());
        // The status is read on every call, so after loginNim succeeds and calls back here the
        // check runs again before entering the room.
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            loginNim(nimRoomId);
            return;
        }
        WrapResourceObserver<EnterChatRoomResultData> wrapResourceObserver = mModel.getJoinChatRoomResult(nimRoomId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<EnterChatRoomResultData>() {

                    @Override
                    public void onNext(EnterChatRoomResultData value) {
                        Logger.i(CHAT_MESSAGE, "进入房间成功---->" + "getRoomId = " + value.getRoomId());
                        mView.showLoadIndicator(false);
                        // After the room is entered, the push stream starts and then the view
                        // begins watching chat-room messages.
                        mView.startPushStream();
                        mView.watchChatRoomMsg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the toast is shown and the session ends through stopLive,
                        // which closes the room view whether or not a server stop is needed.
                        mView.showJoinChatRoomFailedToast();
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            Logger.i(CHAT_MESSAGE, "进入房间失败" + "onFail---->" + "i = " + error.getState());
                        } else {
                            Logger.i(CHAT_MESSAGE, "进入房间失败" + "onException---->" + e.toString());
                        }
                        mView.showLoadIndicator(false);
                        stopLive();
                    }
                });
        mSubscriptions.add(wrapResourceObserver);
    }


    /**
     * A login failure is handled as a failed join: the toast, the indicator hidden and stopLive.
     * The join is not retried.
     */
    @Override
    public void loginNim(final int nimRoomId) {
        WrapResourceObserver<LoginInfo> wrapResourceObserver = mModel.getNimLoginResult()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<LoginInfo>() {

                    @Override
                    public void onNext(LoginInfo value) {
                        Logger.i(CHAT_MESSAGE, "login nim success*****************************");
                        // Re-enters joinChatRoom with the same room id.
                        joinChatRoom(nimRoomId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            Logger.i(CHAT_MESSAGE, "login nim onFail---->" + "i = " + error.getState());
                        } else {
                            Logger.i(CHAT_MESSAGE, "login nim onException---->" + e.toString());
                        }
                        mView.showJoinChatRoomFailedToast();
                        mView.showLoadIndicator(false);
                        stopLive();
                    }
                });
        mSubscriptions.add(wrapResourceObserver);
    }


    @Override
    public void dealSystemMsgOnJoinRoom(List<JoinRoomInfo.NoticesBean> notices) {
        // A null list falls back to TestUtils.getSystemNotice().
        List<JoinRoomInfo.NoticesBean> systemNotice = notices != null ? notices : TestUtils.getSystemNotice();
        // No subscribeOn is set, so items are emitted on the calling thread and delivered on the
        // ui scheduler.
        Observable.fromIterable(systemNotice)
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<JoinRoomInfo.NoticesBean>() {
                    @Override
                    public void onNext(JoinRoomInfo.NoticesBean value) {
                        // Null notices are skipped; each other one becomes a system message whose
                        // clickable flag comes from anchor_clickable.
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

    @Override
    public void stopLive() {
        // With no saved live info, or with rid 0, no server request is made and the room is left
        // at once.
        if (!mModel.isLiving()) {
            mView.exitRoom();
            return;
        }

        WrapResourceObserver<StopLiveInfo> resourceObserver = mModel.getStopLiveResult()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<StopLiveInfo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mView.showStopLiveIndicator(true);
                    }

                    @Override
                    public void onNext(StopLiveInfo value) {
                        mView.showStopLiveIndicator(false);
                        // On success the stop summary is shown before leaving the room; on error
                        // the room is left without it.
                        mView.entryLiveStopFragment();
                        mView.exitRoom();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showStopLiveIndicator(false);
                        mView.exitRoom();
                    }
                });
        mSubscriptions.add(resourceObserver);
    }

    @Override
    public void initData(StartLiveInfo liveInfo) {
        //进入房间之前保存开播信息
        mModel.saveLiveInfo(liveInfo);
    }

    @Override
    public void sendChatMessage(final String msgContent) {
        // The view shows the text only after the SDK confirms the send; on failure the text is
        // never added and showSendMsgFailed is called instead.
        WrapResourceObserver<Integer> wrapResourceObserver = mModel.getSendChatMsgResult(msgContent)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        Logger.i(CHAT_MESSAGE, "send chat onSuccess");
                        // The local copy uses the uid and nickname from the preference store, the
                        // same values the model put into the message extension.
                        Message msg = Message.getCommonMessage(mSPHelper.readInt("uid"), mSPHelper.read("nickname"), msgContent);
                        mView.addMsgToView(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            Logger.i(CHAT_MESSAGE, "send msg onFail---->" + "i = " + error.getState());
                        } else {
                            Logger.i(CHAT_MESSAGE, "send msg  onException---->" + e.toString());
                        }
                        mView.showSendMsgFailed();
                    }
                });
        mSubscriptions.add(wrapResourceObserver);
    }

    @Override
    public void exitNimRoom() {
        // Uses the netroom from the saved live info rather than the joined room id; if nothing was
        // saved, this exits room "0".
        int nimRoomId = mModel.getNimRoomId();
        NIMClient.getService(ChatRoomService.class).exitChatRoom(String.valueOf(nimRoomId));
    }


    @Override
    public void unSubscribe() {
        // A disposed CompositeDisposable disposes anything added to it later at once, so requests
        // started after this call are cancelled immediately.
        mSubscriptions.dispose();
    }
}
