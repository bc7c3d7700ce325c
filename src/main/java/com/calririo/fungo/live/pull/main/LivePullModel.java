/*
 * Holds the state of one live-stream viewing session and wraps the two backends it uses: HTTP
 * calls through FungoRequest for room info, gift sending and the gift catalogue, and NIM SDK calls
 * for login, entering a chat room and sending text, each turned into an RxJava Observable.
 * saveInitData has to run first so that getRoomInfo sends the right rid. saveRoomInfo then stores
 * the anchor uid, the NIM room id and the stream URL, which getSendGiftResult,
 * getSendChatMsgResult, getNimRoomId and getStreamUrl read later. Each NIM Observable starts its
 * SDK request only when subscribed and passes the callback's outcome to the subscriber.
 */
package com.calririo.fungo.live.pull.main;

import android.support.v4.util.ArrayMap;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.http.base.RequestError;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;
import com.calririo.fungo.entity.gift.GiftItems;
import com.calririo.fungo.entity.live.SendGiftResult;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.calririo.fungo.util.MapUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

public class LivePullModel implements LivePullContract.Model {
    private final FungoRequest mRequest;
    private SPCustomHelper mSPHelper;
    /**
     * Live room id set by saveInitData; it stays at the int default 0 until then, and getRoomInfo
     * sends it as it is.
     */
    private int mRid;
    /**
     * Starts as the URL passed to saveInitData and is overwritten by the join_room address once
     * saveRoomInfo runs.
     */
    private String mStreamUrl;
    /**
     * Anchor uid from the join_room reply; it is sent as tuid in send_gift, so a gift sent before
     * saveRoomInfo carries 0.
     */
    private int mAnchorUid;
    /**
     * NIM chat room id from the join_room reply; it is turned into a string when sending room
     * messages.
     */
    private int mNimRoomId;

    public LivePullModel(FungoRequest request) {
        mRequest = request;
        // Gives access to locally stored account values such as uid, nickname, netid and nettoken,
        // which are read when chat and login requests run.
        mSPHelper = ComponentHolder.getSPCustomComponent().getSPCustomHelper();
    }

    @Override
    public Observable<JoinRoomInfo> getRoomInfo() {
        // The request body has the single key rid, and the reply is parsed into JoinRoomInfo.
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams(
                "rid", mRid
        );
        return mRequest.getRequest("join_room", dataParams, JoinRoomInfo.class, true);
    }

    @Override
    public void saveRoomInfo(JoinRoomInfo value) {
        // value and value.anchor must be non-null, otherwise this throws before any field is
        // stored.
        mAnchorUid = value.anchor.uid;
        mNimRoomId = value.netroom;
        mStreamUrl = value.address;
    }

    @Override
    public Observable<SendGiftResult> getSendGiftResult(int gid, int cnt, int type) {
        // The receiver tuid is always the stored anchor uid; gid, cnt and type are passed through
        // unchanged.
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams(
                "gid", gid, "cnt", cnt, "tuid", mAnchorUid, "type", type
        );
        return mRequest.getRequest("send_gift", dataParams, SendGiftResult.class, true);
    }

    @Override
    public int getNimRoomId() {
        return mNimRoomId;
    }

    @Override
    public void saveInitData(int masterRid, String streamURL) {
        mRid = masterRid;
        mStreamUrl = streamURL;
    }

    @Override
    public String getStreamUrl() {
        return mStreamUrl;
    }

    @Override
    public int getAnchorUid() {
        return mAnchorUid;
    }

    @Override
    public Observable<EnterChatRoomResultData> getJoinChatRoomResult(final int nimRoomId) {
        return Observable.create(new ObservableOnSubscribe<EnterChatRoomResultData>() {
            @Override
            public void subscribe(final ObservableEmitter<EnterChatRoomResultData> emitter) throws Exception {
                // NIM takes room ids as strings, so an id of 12345 is sent as "12345".
                EnterChatRoomData data = new EnterChatRoomData(String.valueOf(nimRoomId));
                // Entering is asynchronous, and the callback's three outcomes map onto the
                // emitter: success emits the result data, a failure code becomes a RequestError
                // carrying that code, and an exception is forwarded unchanged.
                NIMClient.getService(ChatRoomService.class).enterChatRoom(data).setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                        emitter.onNext(enterChatRoomResultData);
                    }

                    @Override
                    public void onFailed(int i) {
                        emitter.onError(new RequestError(i, "enter chat room error"));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        emitter.onError(throwable);
                    }
                });
            }
        });
    }

    @Override
    public Observable<Integer> getSendChatMsgResult(final String msgContent) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                // The target room id is read from the field when the Observable is subscribed, not
                // when it is created.
                ChatRoomMessage message =
                        ChatRoomMessageBuilder.createChatRoomTextMessage(
                                String.valueOf(mNimRoomId), msgContent);
                // Receivers read these extension fields to show the sender; the presenter's
                // dealReceiveNimMsg parses uid, nickname and level from this map.
                Map<String, Object> data = new HashMap<>();
                data.put("uid", String.valueOf(mSPHelper.readInt("uid")));
                data.put("nickname", mSPHelper.read("nickname"));
                data.put("level", 1);
                message.setRemoteExtension(data);

                // On success the Observable emits 1 only as a signal; the presenter's handler does
                // not read the value.
                NIMClient.getService(ChatRoomService.class).sendMessage(message, true)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                emitter.onNext(1);
                            }

                            @Override
                            public void onFailed(int i) {
                                emitter.onError(new RequestError(i, "send message failed in chat room."));
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                emitter.onError(throwable);
                            }
                        });
            }
        });
    }

    @Override
    public Observable<LoginInfo> getNimLoginResult(final int rid) {
        return Observable.create(new ObservableOnSubscribe<LoginInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<LoginInfo> emitter) throws Exception {
                // 构造登录信息对象，account为云信帐号，token为云信令牌
                String netid = mSPHelper.read("netid");
                // Credentials are read from local storage when the Observable is subscribed, so a
                // later subscription picks up newly stored values.
                String nettoken = mSPHelper.read("nettoken");
                LoginInfo info = new LoginInfo(netid, nettoken);

                // 向云信server发送登录请求
                RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        emitter.onNext(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new RequestError(code,"Login nim error"));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                };

                // Login is asynchronous, and its callback drives the emitter the same way as the
                // chat room calls above.
                NIMClient.getService(AuthService.class)
                        .login(info)
                        .setCallback(callback);
            }
        });
    }

    @Override
    public Observable<GiftItems> getGiftItem() {
        // No body parameters are sent; the whole gift catalogue comes back as GiftItems.
        return mRequest.getRequest("get_gift_items", null, GiftItems.class, true);
    }
}
