/*
 * Defines the three roles of the live-pull screen. The activity implements View and is driven by
 * the presenter. The Presenter receives user actions, lifecycle calls and incoming NIM chat
 * messages from the activity. The Model exposes login, room entry, room info, chat and gift
 * requests as RxJava Observables, together with getters for the saved room state. The activity
 * calls saveInitData, then checkNimLoginAndGetLiveRoomInfo, then startPlayStream during creation,
 * and later exitNimRoom when it is destroyed.
 */
package com.calririo.fungo.live.pull.main;

import com.calririo.fungo.data.http.base.BasePresenter;
import com.calririo.fungo.entity.chat.BaseMessage;
import com.calririo.fungo.entity.gift.Gift;
import com.calririo.fungo.entity.gift.GiftItems;
import com.calririo.fungo.entity.gift.NimMsgGift;
import com.calririo.fungo.entity.live.SendGiftResult;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import io.reactivex.Observable;

import java.util.List;

public interface LivePullContract {

	interface View {
		void updateUseInfo(JoinRoomInfo data);

		void playLiveStream(String liveStream);

		void showSendMsgFailed();

		void showGiftPopWindow(GiftItems value, int anchorUid);

		void showSendGiftSuccessView(NimMsgGift value);

		void addMsgToView(BaseMessage msg);

		/**
		 * The activity registers its NIM chat-room observer only when this is called, not during
		 * creation.
		 */
		void watchChatRoomMsg();
	}

	interface Presenter extends BasePresenter {
		void getLiveRoomInfo(int roomId);
		void sendChatMessage(String msg);
		void sendGift(Gift gift, int num, int gift_type);
		void openGiftView();
		void startPlayStream();
		void saveInitData(int roomId, String streamUrl);
		void nimJoinRoom(int roomId);
		void checkNimLoginAndGetLiveRoomInfo(int rid);
		void dealReceiveNimMsg(List<ChatRoomMessage> msgs);
		void exitNimRoom();
		void joinNimRoomFailed();
		void dealSystemMsgOnJoinRoom(List<JoinRoomInfo.NoticesBean> notices);
	}

	interface Model {
		Observable<LoginInfo> getNimLoginResult(int rid);

		Observable<EnterChatRoomResultData> getJoinChatRoomResult(int nimRoomId);

		Observable<JoinRoomInfo> getRoomInfo();

		Observable<Integer> getSendChatMsgResult(String msg);

		Observable<GiftItems> getGiftItem();

		Observable<SendGiftResult> getSendGiftResult(int gift_id, int num, int gift_type);

		/**
		 * The Model keeps the room id, stream URL and room info itself, and the int and String
		 * getters below return that saved state.
		 */
		void saveInitData(int roomId, String streamUrl);
		void saveRoomInfo(JoinRoomInfo roomInfo);
		int getNimRoomId();
		int getAnchorUid();
		String getStreamUrl();
	}
}
