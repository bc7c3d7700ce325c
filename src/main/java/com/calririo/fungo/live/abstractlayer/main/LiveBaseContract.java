package com.calririo.fungo.live.abstractlayer.main;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.live.SendGiftResult;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the live room. Model holds room state and wraps HTTP and NIM calls, Presenter
 * coordinates them, and View only renders.
 */
public interface LiveBaseContract {

    /**
     * Later calls read state stored by the two save methods. saveInitData must run before
     * getRoomInfo, and saveRoomInfo must run before gift, chat and NIM room calls, which need the
     * anchor uid and NIM room id.
     */
    interface Model {
        void saveInitData(int masterRid, String streamURL);

        /**
         * get live room info,
         *
         * @return JoinRoomInfo obs
         */
        Observable<JoinRoomInfo> getRoomInfo();

        /**
         * get stream url address
         *
         * @return address String
         */
        String getStreamUrl();

        /**
         * get netease nim rid
         *
         * @return nim room id
         */
        int getNimRoomId();

        /**
         * save the getRoomInfo value
         *
         * @param roomInfo info param
         */
        void saveRoomInfo(JoinRoomInfo roomInfo);

        /**
         * send gift request
         *
         * @param gid gift id
         * @param cnt gift count
         * @param type gift type
         * @return sendGiftResult
         */
        Observable<SendGiftResult> getSendGiftResult(int gid, int cnt, int type);

        /**
         * get log into chat room result
         *
         * @param roomId room id get from getRoomInfo()
         * @return EnterChatRoomResultData or onError throwable
         */
        Observable<EnterChatRoomResultData> getJoinChatRoomResult(int roomId);

        /**
         * get send message result
         *
         * @param content msg content
         * @return int 1 success
         */
        Observable<Integer> getSendChatMsgResult(String content);

        /**
         * get nim login result
         *
         * @param roomId roomId
         * @return LoginInfo
         */
        Observable<LoginInfo> getNimLoginResult(int roomId);
    }

    /**
     * The view drives it through saveInitData, checkNimLoginAndGetLiveRoomInfo, user actions and
     * exitNimRoom on destroy.
     */
    interface Presenter extends BasePresenter {
        /**
         * Called with the room id and stream URL from the launching intent, before any request.
         */
        void saveInitData(int masterRid, String streamURL);

        /**
         * get live room info, @param rid room rid
         */
        void getLiveRoomInfo(int rid);

        /**
         * check the nim login and get the live room info
         *
         * @param rid room rid
         */
        void checkNimLoginAndGetLiveRoomInfo(int rid);

        /**
         * send gift
         *
         * @param gid
         * @param cnt
         * @param type
         */
        void sendGift(int gid, int cnt, int type);

        /**
         * join chat room @param roomId nim id
         */
        void nimJoinRoom(int roomId);

        /**
         * called when joining the nim chat room failed
         */
        void joinNimRoomFailed();

        /**
         * send chat message
         *
         * @param content
         */
        void sendChatMessage(String content);

        /**
         * dealwith the receive msg from chat room
         * @param messages
         */
        void dealReceiveNimMsg(List<ChatRoomMessage> messages);

        /**
         * exit the chat room
         */
        void exitNimRoom();
    }

    /**
     * Callbacks the presenter uses to update the screen.
     */
    interface View {
        /**
         * start to receive the nim msg
         */
        void watchChatRoomMsg();

        /**
         * Fills the audience list, money total, anchor avatar, nickname and online count from one
         * JoinRoomInfo.
         */
        void updateUseInfo(JoinRoomInfo joinRoomInfo);

        /**
         * Appends one chat line to the message list.
         */
        void addMsgToView(String content);

        /**
         * show a toast
         */
        void showSendMsgFailed();
    }
}
