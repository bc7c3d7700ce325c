/*
 * Defines the three MVP roles of the live push screen. LivePushActivity implements View; the
 * presenter is told of the start event, chat traffic, stop requests and teardown, and calls back
 * through View. Model reports asynchronous results as RxJava Observables.
 */
package com.calririo.fungo.live.push.main;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.chat.BaseMessage;
import com.calririo.fungo.entity.live.StartLiveInfo;
import com.calririo.fungo.entity.live.StopLiveInfo;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import io.reactivex.Observable;

import java.util.List;

public interface LivePushContract {
    /**
     * Implemented by LivePushActivity; each method is a callback the presenter uses to drive the
     * screen.
     */
    interface View {

        /**  聊天室相关 **/
        /** 注册聊天室监听 */
        void watchChatRoomMsg();

        /** 添加消息至View */
        void addMsgToView(final BaseMessage message);

        /** 显示loading指示器 */
        void showLoadIndicator(boolean active);

        /** 退出聊天室*/
        void exitRoom();

        /** 开始推流 */
        void startPushStream();

        /**
         * true shows a loading indicator with the stopping text, false hides it.
         */
        void showStopLiveIndicator(boolean active);

        /**
         * The activity's implementation shows a toast and opens LiveStopFragment.
         */
        void entryLiveStopFragment();

        void showSendMsgFailed();

        void showJoinChatRoomFailedToast();
    }

    /**
     * The activity calls dealSystemMsgOnJoinRoom with null, then initData and joinChatRoom on the
     * start event, and exitNimRoom from onDestroy.
     */
    interface Presenter extends BasePresenter {

        /**
         * 开始直播入口
         */
        void initData(StartLiveInfo startLiveInfo);

        /**  聊天室相关 **/
        /** 登陆NIM服务器 **/
        void loginNim(final int nimRoomId);

        /** 进入云信聊天室*/
        void joinChatRoom(final int nimRoomId);

        /** 处理接收到的聊天消息*/
        void dealReceiveNimMsg(List<ChatRoomMessage> messages);

        /** 退出云信相关的聊天服务器*/
        void exitNimRoom();

        /** 发送聊天室消息*/
        void sendChatMessage(String chatMessage);

        /** 结束直播竞拍 */
        void stopLive();

        /** 系统信息处理*/
        void dealSystemMsgOnJoinRoom(List<JoinRoomInfo.NoticesBean> systemMsg);
    }

    /**
     * Each Observable method returns a stream for the presenter to subscribe to; isLiving and
     * getNimRoomId answer synchronously.
     */
    interface Model {

        /** 保存开播信息*/
        void saveLiveInfo(StartLiveInfo startLiveInfo);

        /** 监听直播结果*/
        Observable<StopLiveInfo> getStopLiveResult();

        /** 直播主播已登录*/
        Observable<LoginInfo> getNimLoginResult();

        /** 判断当前用户是否是正在直播*/
        boolean isLiving();

        /** 获取当前Activity的聊天室Id*/
        int getNimRoomId();

        /** 当前进入聊天室*/
        Observable<EnterChatRoomResultData> getJoinChatRoomResult(final int chatRoomId);

        /** 监听聊天信息获取结果*/
        Observable<Integer> getSendChatMsgResult(final String content);
    }
}
