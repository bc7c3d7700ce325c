/*
 * Holds the state of one live room and turns its server and NIM chat room calls into RxJava
 * Observables. saveInitData stores the room id and stream URL. saveRoomInfo later replaces the URL
 * and adds the anchor uid and NIM room id from the join_room reply, and the gift and chat message
 * requests read those stored values. Server calls go through FungoRequest. Login, entering the
 * chat room and sending messages wrap NIM callbacks with Observable.create, so each subscription
 * starts a new NIM request and a failure code becomes a RequestError.
 */
package com.calririo.fungo.live.abstractlayer.main;

import android.support.v4.util.ArrayMap;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.http.base.RequestError;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;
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

public class LiveBaseModel implements LiveBaseContract.Model {
    private final FungoRequest mRequest;
    /**
     * Shared preferences helper that supplies the NIM login credentials and the uid and nickname
     * attached to chat messages.
     */
    private SPCustomHelper mSPHelper;
    /**
     * Room id from saveInitData, sent as rid by getRoomInfo; it is 0 until set.
     */
    private int mRid;
    /**
     * Anchor uid from saveRoomInfo, sent as tuid by getSendGiftResult, so a gift built before
     * saveRoomInfo carries 0.
     */
    private int mMasterUid;
    private String mStreamUrl;
    /**
     * NIM chat room id from saveRoomInfo, read by getSendChatMsgResult; it is 0 until then.
     */
    private int mNimRoomId;

    public LiveBaseModel(FungoRequest request) {
        this.mRequest = request;
        mSPHelper = ComponentHolder.getSPCustomComponent().getSPCustomHelper();
    }

    @Override
    public Observable<JoinRoomInfo> getRoomInfo() {
        // The parameter map is built when this method is called, not on subscription, so it
        // carries the mRid stored at that moment.
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams("rid", mRid);
        return mRequest.getRequest("join_room", dataParams, JoinRoomInfo.class, true);
    }

    @Override
    public void saveInitData(int masterRid, String streamURL) {
        this.mRid = masterRid;
        this.mStreamUrl = streamURL;
    }

    @Override
    public void saveRoomInfo(JoinRoomInfo value) {
        // value.anchor must be non-null, and the server's address replaces the stream URL given by
        // saveInitData.
        this.mMasterUid = value.anchor.uid;
        this.mNimRoomId = value.netroom;
        this.mStreamUrl = value.address;
    }

    @Override
    public Observable<SendGiftResult> getSendGiftResult(int gid, int cnt, int type) {
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams("gid", gid, "cnt", cnt, "tuid", mMasterUid,
            "type", type);
        return mRequest.getRequest("send_gift", dataParams, SendGiftResult.class, true);
    }

    @Override
    public int getNimRoomId() {
        return mNimRoomId;
    }

    @Override
    public String getStreamUrl() {
        return mStreamUrl;
    }

    @Override
    public Observable<EnterChatRoomResultData> getJoinChatRoomResult(final int nimRoomId) {
        return Observable.create(new ObservableOnSubscribe<EnterChatRoomResultData>() {
            @Override
            public void subscribe(final ObservableEmitter<EnterChatRoomResultData> emitter) throws Exception {
                // Uses the room id parameter rather than mNimRoomId, turned into the String form
                // the constructor takes.
                EnterChatRoomData data = new EnterChatRoomData(String.valueOf(nimRoomId));
                NIMClient.getService(ChatRoomService.class).enterChatRoom(data).setCallback(
                    new RequestCallback<EnterChatRoomResultData>() {
                        @Override
                        public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                            emitter.onNext(enterChatRoomResultData);
                        }

                        @Override
                        public void onFailed(int i) {
                            // The NIM failure code is kept in RequestError so subscribers can see
                            // which code failed, and exceptions are passed through as they are.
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
                // mNimRoomId is read when the Observable is subscribed, not when
                // getSendChatMsgResult is called.
                ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(String.valueOf(mNimRoomId),
                    msgContent);
                // The remote extension carries the sender's uid as a String, the stored nickname
                // and a level that is always 1 here.
                Map<String, Object> data = new HashMap<>();
                data.put("uid", String.valueOf(mSPHelper.readInt("uid")));
                data.put("nickname", mSPHelper.read("nickname"));
                data.put("level", 1);
                message.setRemoteExtension(data);
                NIMClient.getService(ChatRoomService.class)
                    .sendMessage(message, true)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // Success emits 1, the success value the contract documents.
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
    public Observable<LoginInfo> getNimLoginResult(final int roomId) {
        return Observable.create(new ObservableOnSubscribe<LoginInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<LoginInfo> emitter) throws Exception {
                // Login credentials come from shared preferences under the netid and nettoken
                // keys.
                String netid = mSPHelper.read("netid");
                String nettoken = mSPHelper.read("nettoken");

                LoginInfo info = new LoginInfo(netid, nettoken);
                NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        emitter.onNext(loginInfo);
                    }

                    @Override
                    public void onFailed(int i) {
                        emitter.onError(new RequestError(i, "Login nim error"));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        emitter.onError(throwable);
                    }
                });
            }
        });
    }
}
