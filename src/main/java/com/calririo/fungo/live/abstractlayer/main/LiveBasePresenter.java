/*
 * Drives a live-room screen: it makes sure the NIM chat client is logged in, loads room info from
 * the model, enters the NIM chat room, and then has the view start watching chat-room messages.
 * Each network step runs on the io scheduler and delivers on the ui scheduler. Every subscription
 * goes into one CompositeDisposable so that unSubscribe can cancel them all. Each step starts the
 * next one from its success callback, so the chain runs checkNimLoginAndGetLiveRoomInfo, then
 * getLiveRoomInfo, then nimJoinRoom. Incoming chat-room messages are filtered and pushed to the
 * view, and gift and chat sends go through the model.
 */
package com.calririo.fungo.live.abstractlayer.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calririo.fungo.data.http.base.RequestError;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.subscribe.WrapResourceObserver;
import com.calririo.fungo.entity.chat.NimMessageText;
import com.calririo.fungo.entity.chat.NimMsg;
import com.calririo.fungo.entity.live.SendGiftResult;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.calririo.fungo.util.GsonUtils;
import com.calririo.fungo.util.Logger;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LiveBasePresenter implements LiveBaseContract.Presenter {

    /**
     * Log tag for chat and room events.
     */
    private static final String CHAT_MESSAGE = "chat desc ------->";

    /**
     * Log tag for gift events.
     */
    private static final String SEND_GIFT = "send gift ------->";

    private final LiveBaseContract.View mView;
    /**
     * Holds every subscription started here. Once unSubscribe disposes it, RxJava disposes any
     * observer added later right away, so this presenter cannot run new requests after that.
     */
    private final CompositeDisposable mSubscriptions;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final LiveBaseContract.Model mModel;

    @Inject
    public LiveBasePresenter(LiveBaseContract.View view,
                             BaseSchedulerProvider schedulerProvider,
                             LiveBaseContract.Model model) {

        mModel = model;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    //2.获取直播间用户信息（如：用户云通信账号userid，直播流流地址，用户云通信视频房间roomid）
    @Override
    public void getLiveRoomInfo(final int rid) {

        // Subscribing on io and observing on ui means the view calls in onNext run on the main
        // thread.
        WrapResourceObserver<JoinRoomInfo> wrapResourceObserver = mModel.getRoomInfo()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<JoinRoomInfo>() {
                    @Override
                    public void onNext(JoinRoomInfo value) {
                        Logger.i(CHAT_MESSAGE, "云通信的roomid = " + value.netroom);

                        mView.updateUseInfo(value);
                        mModel.saveRoomInfo(value);

                        // Success goes straight on to entering the chat room with the room's
                        // netroom id. A failure is only logged, so no join is attempted.
                        nimJoinRoom(value.netroom);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i(CHAT_MESSAGE, "云通信的roomid 获取失败 ： " + e.toString());
                    }
                });
        mSubscriptions.add(wrapResourceObserver);

    }


    //处理收到的云通信消息
    @Override
    public void dealReceiveNimMsg(List<ChatRoomMessage> messages) {
        // A null list is ignored, and null entries inside it are skipped one by one.
        if (messages != null) {
            for (ChatRoomMessage msg : messages) {
                if (msg == null) {
                    continue;
                }
                String uid = msg.getSessionId();
                // A message with an empty session id is dropped before any parsing.
                if (TextUtils.isEmpty(uid)) { // 发消息人id为空
                    continue;
                }
                // An exception for one message, such as a parse failure, is printed and the loop
                // moves on to the next message.
                try {
                    if (msg.getMsgType() == MsgTypeEnum.text) {
                        Map<String, Object> remoteExtension = msg.getRemoteExtension();

                        // The remote extension map is turned into JSON and read back so it binds
                        // to NimMessageText's fields.
                        String nimJson = GsonUtils.toJson(remoteExtension);

                        NimMessageText nimMessageText = GsonUtils.fromJson(nimJson, NimMessageText.class);

                        // Text is shown unless subtype is 2 with a nonzero iuid. For example,
                        // subtype 2 with iuid 7 is dropped, while subtype 2 with iuid 0, or
                        // subtype 1 with iuid 7, is shown.
                        if (nimMessageText.subtype != 2 || nimMessageText.iuid == 0) {
                            String content = msg.getContent();
                            Logger.i(CHAT_MESSAGE, nimMessageText.nickname + "   " + content + "NimMessageText  = " + nimMessageText.toString());

                            mView.addMsgToView(content);

                        }

                        // Text messages stop here, so the custom-type branch below never sees
                        // them.
                        continue;
                    }

                    if (msg.getMsgType() == MsgTypeEnum.custom) {
                        //TODO:包含礼物等自定义消息，暂不处理
                        Map<String, Object> remoteExtension = msg.getRemoteExtension();
                        Gson gson = new Gson();

                        JsonObject json = gson.toJsonTree(remoteExtension).getAsJsonObject();

                        NimMsg nimMsg = GsonUtils.fromJson(json.toString(), NimMsg.class);
                        // subtype is used as an index into MsgCom's constants by their order, so
                        // reordering those constants changes which kind is matched. A subtype
                        // outside the range throws, and the catch below swallows the error.
                        NimMsg.MsgCom type = NimMsg.MsgCom.values()[nimMsg.subtype];
                        // Only gift is matched, and it is just logged. Every other kind falls
                        // through with no effect.
                        switch (type) {
                            case gift:
                                Logger.i(SEND_GIFT, "已收到礼物 ， gifid = " + json.toString());
                                break;

                        }


                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //3.进入云通信视频房间
    @Override
    public void nimJoinRoom(final int nimRoomId) {

        WrapResourceObserver<EnterChatRoomResultData> wrapResourceObserver = mModel.getJoinChatRoomResult(nimRoomId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<EnterChatRoomResultData>() {
                    @Override
                    public void onNext(EnterChatRoomResultData value) {
                        Logger.i(CHAT_MESSAGE, "进入房间成功---->getRoomId = " + value.getRoomId());

                        // The view starts watching chat-room messages only after entering the room
                        // succeeds.
                        mView.watchChatRoomMsg();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // RequestError carries a state code worth logging. Any other throwable is
                        // logged through toString.
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            Logger.i(CHAT_MESSAGE, "进入房间失败onFail---->i = " + error.getState());
                        } else {
                            Logger.i(CHAT_MESSAGE, "进入房间失败onException---->" + e.toString());
                        }

                        // The failure hook runs after either kind of error has been logged.
                        joinNimRoomFailed();

                    }
                });
        mSubscriptions.add(wrapResourceObserver);

    }

    @Override
    public void joinNimRoomFailed() {
    }

    //4.发送礼物
    @Override
    public void sendGift(final int gid, final int cnt, int type) {

        WrapResourceObserver<SendGiftResult> observer = mModel.getSendGiftResult(gid, cnt, type)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<SendGiftResult>() {
                    @Override
                    public void onNext(SendGiftResult value) {
                        // The view is not told about the result. Only the remaining balance is
                        // logged.
                        Logger.i(SEND_GIFT, "礼物发送成功，账户剩余金额：" + value.balance);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i(SEND_GIFT, "礼物发送失败");
                    }
                });
        mSubscriptions.add(observer);

    }

    //5.发送聊天消息
    @Override
    public void sendChatMessage(final String msgContent) {

        WrapResourceObserver<Integer> wrapResourceObserver = mModel.getSendChatMsgResult(msgContent)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        Logger.i(CHAT_MESSAGE, "send chat onSuccess");
                        // The view shows the sent text only once the model reports success. The
                        // Integer result itself is not read.
                        mView.addMsgToView(msgContent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            Logger.i(CHAT_MESSAGE, "send msg onFail---->i = " + error.getState());
                        } else {
                            Logger.i(CHAT_MESSAGE, "send msg  onException---->" + e.toString());
                        }

                        // Both error kinds end in the same view notice, after the logging.
                        mView.showSendMsgFailed();
                    }
                });

        mSubscriptions.add(wrapResourceObserver);

    }


    //1.检查是否正常登录云通信，并获取直播间用户信息（如：用户云通信账号userid，直播流流地址，用户云通信视频房间roomid）
    @Override
    public void checkNimLoginAndGetLiveRoomInfo(final int rid) {

        StatusCode status = NIMClient.getStatus();
        Logger.i(CHAT_MESSAGE, "NIMClient.getStatus()  " + status);
        // When already logged in, the login request is skipped and room info loads at once. Any
        // other status starts a new login through the model.
        if (status == StatusCode.LOGINED) {
            getLiveRoomInfo(rid);
            return;
        }

        WrapResourceObserver<LoginInfo> wrapResourceObserver = mModel.getNimLoginResult(rid)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new WrapResourceObserver<LoginInfo>() {
                    @Override
                    public void onNext(LoginInfo value) {
                        Logger.i(CHAT_MESSAGE, "login nim success*****************************");
                        // After a successful login the room-info step runs. A failed login is only
                        // logged, and the flow stops there.
                        getLiveRoomInfo(rid);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            Logger.i(CHAT_MESSAGE, "login nim onFail---->i = " + error.getState());
                        } else {
                            Logger.i(CHAT_MESSAGE, "login nim onException---->" + e.toString());
                        }

                    }
                });

        mSubscriptions.add(wrapResourceObserver);

    }

    //5.退出云通信（如需要）
    @Override
    public void exitNimRoom() {
        int nimRoomId = mModel.getNimRoomId();
        // The room id from the model is passed as a string, because exitChatRoom takes a string
        // room id.
        NIMClient.getService(ChatRoomService.class).exitChatRoom(String.valueOf(nimRoomId));
    }

    @Override
    public void saveInitData(int masterRid, String streamURL) {
        mModel.saveInitData(masterRid, streamURL);
    }


    @Override
    public void unSubscribe() {
        // Cancels every pending request, so no callback reaches the view after this.
        mSubscriptions.dispose();
    }

}
