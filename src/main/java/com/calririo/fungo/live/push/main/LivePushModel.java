/*
 * Wraps the NIM SDK's callback-based login, chat-room entry and text-message sending as RxJava
 * Observables, and requests stop_live over HTTP through FungoRequest. saveLiveInfo stores the
 * start-live data that isLiving, getNimRoomId and getStopLiveResult read. getJoinChatRoomResult
 * records the room id that later sends target, so a join call must come before any send. User id,
 * nickname and NIM credentials come from the SPCustomHelper store. Each NIM Observable emits one
 * value on success or an error, and none of them calls onComplete.
 */
package com.calririo.fungo.live.push.main;

import android.support.v4.util.ArrayMap;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.http.base.RequestError;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;
import com.calririo.fungo.entity.live.StartLiveInfo;
import com.calririo.fungo.entity.live.StopLiveInfo;
import com.calririo.fungo.util.Logger;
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

public class LivePushModel implements LivePushContract.Model {

    private final FungoRequest mRequest;

    /**
     * Set only by saveLiveInfo and null until then; isLiving, getNimRoomId and getStopLiveResult
     * all read it.
     */
    private StartLiveInfo mStartLiveInfo;

    private SPCustomHelper mSPHelper;

    /**
     * Room id of the last getJoinChatRoomResult call. It stays 0 until that method is first
     * called.
     */
    private int mNetRoomId;

    public LivePushModel(FungoRequest request) {
        mRequest = request;
        mSPHelper = ComponentHolder.getSPCustomComponent().getSPCustomHelper();
    }

    @Override
    public Observable<Integer> getSendChatMsgResult(final String msgContent) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                // The message goes to the room recorded by the last join call: after a join on
                // room 42 the session id here is "42".
                ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(String.valueOf(mNetRoomId), msgContent);
                Map<String, Object> data = new HashMap<>();
                // uid is read as an int and sent as a string, while level is always sent as the
                // number 1.
                data.put("uid", String.valueOf(mSPHelper.readInt("uid")));
                data.put("nickname", mSPHelper.read("nickname"));
                data.put("level", 1);
                message.setRemoteExtension(data);
                // The SDK reports the outcome through this callback, which becomes a single
                // onNext(1) on success or an error; for onFailed the SDK's code is kept in a
                // RequestError.
                NIMClient.getService(ChatRoomService.class).
                        sendMessage(message, true).setCallback(new RequestCallback<Void>() {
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
    public Observable<EnterChatRoomResultData> getJoinChatRoomResult(final int nimRoomId) {
        // Assigned when the method is called, not when the returned Observable is subscribed, so
        // sends use this id even before the join completes.
        mNetRoomId = nimRoomId;
        return Observable.create(new ObservableOnSubscribe<EnterChatRoomResultData>() {
            @Override
            public void subscribe(final ObservableEmitter<EnterChatRoomResultData> emitter) throws Exception {
                EnterChatRoomData data = new EnterChatRoomData(String.valueOf(nimRoomId));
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
    public Observable<LoginInfo> getNimLoginResult() {
        return Observable.create(new ObservableOnSubscribe<LoginInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<LoginInfo> emitter) throws Exception {
                // The NIM account and token come from the preference store; nothing here checks
                // that they were ever written.
                String netid = mSPHelper.read("netid");
                String nettoken = mSPHelper.read("nettoken");
                LoginInfo info = new LoginInfo(netid, nettoken);
                NIMClient.getService(AuthService.class).login(info).setCallback(
                        new RequestCallback<LoginInfo>() {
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
                        }
                );
            }
        });
    }

    @Override
    public Observable<StopLiveInfo> getStopLiveResult() {
        // Dereferences mStartLiveInfo, so saveLiveInfo must have stored live info first. The
        // presenter calls this only after isLiving returned true, and that requires non-null info.
        ArrayMap<String, Object> dataParams = MapUtils.getDataParams("rid", mStartLiveInfo.rid);
        Logger.i("devlog", "mNetRoomId = " + mNetRoomId);
        return mRequest.getRequest("stop_live", dataParams, StopLiveInfo.class, true);
    }

    @Override
    public void saveLiveInfo(StartLiveInfo liveInfo) {
        mStartLiveInfo = liveInfo;
    }

    @Override
    public int getNimRoomId() {
        // Yields the netroom id from the saved live info, or 0 when nothing has been saved.
        int nimRoomId = 0;
        if (mStartLiveInfo != null) {
            nimRoomId = mStartLiveInfo.netroom;
        }
        return nimRoomId;
    }


    /**
     * True only when live info is saved and its rid is not 0.
     */
    @Override
    public boolean isLiving() {
        boolean isLiving = false;
        if (mStartLiveInfo != null && mStartLiveInfo.rid != 0) {
            isLiving = true;
        }
        return isLiving;
    }
}
