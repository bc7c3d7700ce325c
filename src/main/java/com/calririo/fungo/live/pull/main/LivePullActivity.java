/*
 * Plays a live video stream and shows the chat room, anchor info and gifts around it. onCreate
 * injects the presenter and then calls initView, initData and initVideo in that order: the views
 * must exist before the presenter gets the room id and before the player listeners are attached.
 * The presenter reports back through the LivePullContract.View methods, such as filling room info,
 * starting the stream, appending chat messages and showing gifts. A player error, playback
 * completion and a confirmed back press all end in videoPlayEnd, which releases the player and
 * finishes. onDestroy unsubscribes the presenter, releases the player and popup, stops observing
 * chat messages and leaves the NIM room.
 */
package com.calririo.fungo.live.pull.main;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.chat.BaseMessage;
import com.calririo.fungo.entity.gift.Gift;
import com.calririo.fungo.entity.gift.GiftItems;
import com.calririo.fungo.entity.gift.NimMsgGift;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.calririo.fungo.live.abstractlayer.audience.AudienceListAdapter;
import com.calririo.fungo.live.abstractlayer.chatroom.LivingMsgAdapter;
import com.calririo.fungo.ui.base.BaseActivity;
import com.calririo.fungo.ui.widget.PopEditText;
import com.calririo.fungo.ui.widget.gift.BasePopupWindow;
import com.calririo.fungo.ui.widget.gift.SendGiftPopWindow;
import com.calririo.fungo.util.ImageUtils;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.SoftInputUtils;
import com.calririo.fungo.util.TestUtils;
import com.calririo.fungo.util.ToastUtils;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaMeta;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class LivePullActivity extends BaseActivity implements View.OnClickListener, LivePullContract.View {
	private static final String TAG = "Live control ------->";

	@Inject
	LivePullPresenter mPresenter;

	private View mRoomView;
	private AudienceListAdapter mAudienceListAdapter;
	private LivingMsgAdapter mLivingMsgAdapter;
	private View mLayoutBottomOperate;
	private View mLayoutInput;
	private RecyclerView mRylAudienceList;
	private RecyclerView mRylChatMsg;
	private PopEditText mEtSendMsg;
	private Button mBtnSendMsg;
	private TextView	mTvMasterNickName;
	private TextView  mTvOnlineCount;
	private TextView	mTvMoney;
	private SimpleDraweeView mSdvMasterAvatar;

	/*底部操作栏*/
	private SimpleDraweeView mSdvOperateMsg;
	private SimpleDraweeView mSdvOperateShare;
	private SimpleDraweeView mSdvOperateGift;

	/*礼物控件*/
  private RelativeLayout mGiftContainer;
	private SimpleDraweeView mSdvGiftIcon;
	private TextView		mTvSendNickname;
	private TextView  	mTvGiftName;

	private SendGiftPopWindow mGiftPopWindow;

	private KSYTextureView mVideoView;
	private int mVideoWidth = 0;
	private int mVideoHeight = 0;



	/**
	 * Forwards each batch of incoming chat-room messages to the presenter. The same instance is
	 * registered in watchChatRoomMsg and unregistered in onDestroy, so it has to stay a single
	 * field.
	 */
	Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
		@Override
		public void onEvent(List<ChatRoomMessage> messages) {
			mPresenter.dealReceiveNimMsg(messages);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_pull_vertical);

		// Injection must finish before initData, because mPresenter is null until then. The
		// provider receives this activity, which the view provider can then supply as the contract
		// view.
		DaggerLivePullComponent.builder()
				.netComponent(ComponentHolder.getAppComponent())
				.livePullProvider(new LivePullProvider(this))
				.build()
				.inject(this);

		initView();
		initData();
		initVideo();
	}

	private void initData() {
		// If the extras are missing, the room id defaults to 0 and the stream URL is null. Both
		// are passed on to the presenter unchanged.
		int masterRid = getIntent().getIntExtra("live_master_room_id", 0);
		String streamURL = getIntent().getStringExtra("live_stream_url");
		mPresenter.saveInitData(masterRid, streamURL);
		mPresenter.checkNimLoginAndGetLiveRoomInfo(masterRid);
	}

	@Override
	public void watchChatRoomMsg() {
		// Passing true registers the observer. onDestroy passes the same observer with false to
		// stop receiving messages.
		NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
	}

	@Override
	public void addMsgToView(BaseMessage message) {
		mLivingMsgAdapter.addData(message);
		mLivingMsgAdapter.notifyDataSetChanged();
		mRylChatMsg.smoothScrollToPosition(mLivingMsgAdapter.getItemCount());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mVideoView is null once videoPlayEnd has released it, which is why both lifecycle hooks
		// check for it.
		if (mVideoView != null)
			mVideoView.runInForeground();
	}

	protected void onPause() {
		super.onPause();
		if (mVideoView != null)
			mVideoView.runInBackground(true);
	}

	/**
	 * 更新用户基本信息
	 * @param joinRoomInfo
	 */
	@Override
	public void updateUseInfo(JoinRoomInfo joinRoomInfo) {
		//显示出房间信息
		mRoomView.setVisibility(View.VISIBLE);
		//模拟假数据
		List<JoinRoomInfo.AudienceBean> fakeData = TestUtils.getLivingRoomAudienceData();
		mAudienceListAdapter.setDataList(fakeData);
		mAudienceListAdapter.notifyDataSetChanged();

		mTvMoney.setText(String.format(getString(R.string.fishing_money), joinRoomInfo.total));
		// The avatar is loaded only when the head URL is non-empty; otherwise the view keeps its
		// current image.
		if (!TextUtils.isEmpty(joinRoomInfo.anchor.head)) {
			ImageUtils.displayImage(mSdvMasterAvatar, joinRoomInfo.anchor.head);
		}
		mTvMasterNickName.setText(joinRoomInfo.anchor.nickname);
		mTvOnlineCount.setText(String.valueOf(joinRoomInfo.online));

		// The notices are passed back to the presenter after the header fields are filled.
		mPresenter.dealSystemMsgOnJoinRoom(joinRoomInfo.notices);

	}


	private void initView() {
		mRoomView = findViewById(R.id.layout_room_view);
		mVideoView = (KSYTextureView) findViewById(R.id.texture_view);

		//礼物容器
		mGiftContainer = (RelativeLayout) findViewById(R.id.layout_gift_content);
		// The gift area starts hidden and becomes visible in showSendGiftSuccessView.
		mGiftContainer.setVisibility(View.GONE);
		//礼物图标
		mSdvGiftIcon = (SimpleDraweeView) findViewById(R.id.sdv_sended_gift);
		//发送礼物者昵称
		mTvSendNickname = (TextView) findViewById(R.id.tv_send_gift_nickname);
		//发送礼物的名称
		mTvGiftName = (TextView) findViewById(R.id.tv_gift_name);

		//聊天列表
		mRylChatMsg = (RecyclerView) findViewById(R.id.ryl_live_msg);
		mRylChatMsg.setLayoutManager(new LinearLayoutManager(this));
		mLivingMsgAdapter = new LivingMsgAdapter(this);
		mRylChatMsg.setAdapter(mLivingMsgAdapter);

		//观众列表
		mAudienceListAdapter = new AudienceListAdapter();
		mRylAudienceList = (RecyclerView) findViewById(R.id.ryl_online_user);
		// This is a horizontal, non-reversed list, so audience avatars run from left to right.
		mRylAudienceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		mRylAudienceList.setAdapter(mAudienceListAdapter);

		mTvMoney = (TextView) findViewById(R.id.tv_money_count);
		//主播基本信息
		mSdvMasterAvatar = (SimpleDraweeView) findViewById(R.id.sdv_live_master_avatar);
		mTvMasterNickName = (TextView) findViewById(R.id.tv_live_master_nickname);
		mTvOnlineCount	= (TextView) findViewById(R.id.tv_live_online_count);

		//底部输入框
		mLayoutInput = findViewById(R.id.rl_input_module);
		mEtSendMsg = (PopEditText) findViewById(R.id.et_send_msg);
		mBtnSendMsg = (Button) findViewById(R.id.btn_send_msg);
		// Clicks on these views are dispatched by view id in onClick.
		mBtnSendMsg.setOnClickListener(this);

		//底部操作栏
		mLayoutBottomOperate = findViewById(R.id.rl_bottom_operate_collection);
		mSdvOperateMsg = (SimpleDraweeView) findViewById(R.id.sdv_operate_message);//底部发消息
		mSdvOperateMsg.setOnClickListener(this);
		mSdvOperateShare = (SimpleDraweeView) findViewById(R.id.sdv_operate_share);//底部分享
		mSdvOperateShare.setOnClickListener(this);
		mSdvOperateGift = (SimpleDraweeView) findViewById(R.id.sdv_operate_gift); //底部送礼物
		mSdvOperateGift.setOnClickListener(this);
	}

	/**
	 * An IOException releases the player and closes the screen, as a player error does. On
	 * success, onPrepared starts playback.
	 */
	@Override
	public void playLiveStream(String streamUrl) {
		try {
			mVideoView.setDataSource(streamUrl);
			mVideoView.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
			videoPlayEnd();
		}

	}

	@Override
	public void showSendMsgFailed() {
		ToastUtils.openToast(R.string.send_msg_failed_try_again, 2);
	}

	@Override
	public void showGiftPopWindow(GiftItems value, int anchorUid) {

		// The popup is built only on the first call, from that call's anchorUid and gift list.
		// Later calls reuse it, so different gift items or anchor uid passed afterwards are
		// ignored.
		if (mGiftPopWindow == null) {
			mGiftPopWindow = new SendGiftPopWindow(this, anchorUid, value.gifts);
			mGiftPopWindow.addOnShowStatusChangeListener(new BasePopupWindow.OnShowStatusChangeListener() {
				@Override
				public void onShowChange(PopupWindow popupWindow, boolean isShow) {
				}
			});
			mGiftPopWindow.setOnSendGiftListener(new SendGiftPopWindow.OnSendGiftImpl() {
				@Override
				public void onSendGift(Gift gift, int num, int gift_type) {
					mPresenter.sendGift(gift, num, gift_type);
				}

				@Override
				public void onSendRedpacket() {
				}

				@Override
				public void onShowInputDialog(boolean show) {
				}
			});

			// The content view is measured with unspecified specs so that its size is known before
			// it is first shown.
			mGiftPopWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED));
		}
		// The popup is not shown again while it is already showing or while the activity is
		// finishing.
		if (!mGiftPopWindow.isShowing() && !isFinishing()) {
			mGiftPopWindow.showAtLocation(mLayoutBottomOperate, Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void showSendGiftSuccessView(NimMsgGift nimMsgGift) {
		mGiftContainer.setVisibility(View.VISIBLE);

		ImageUtils.displayImage(mSdvGiftIcon, nimMsgGift.img);
		mTvSendNickname.setText(nimMsgGift.nickname);
		mTvGiftName.setText(String.format(getString(R.string.user_send_gift), nimMsgGift.gname));


	}


	@Override
	public void onBackPressed() {
		// Back does not close the screen directly. It asks for confirmation, and only the positive
		// button ends playback and finishes.
		showExitDialog();
	}

	private void showExitDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
						.setMessage(R.string.exit_live_room_tips)
						.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								videoPlayEnd();
							}
						}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				}).create();
		alertDialog.show();
	}

	protected void editMessage() {
		// This swaps the bottom operation bar for the input row. The send button in onClick swaps
		// them back.
		mLayoutBottomOperate.setVisibility(View.GONE);
		mLayoutInput.setVisibility(View.VISIBLE);
		mEtSendMsg.requestFocus();
		SoftInputUtils.showSoftInput(this);

	}

	/**=============================   直播流   ========================================*/
	private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
		public boolean onError(IMediaPlayer mp, int what, int extra) {
			Logger.i(TAG, "OnErrorListener, Error:" + what + ",extra:" + extra);
			videoPlayEnd();
			return false;
		}
	};

	private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
		public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
			// The listener acts only after onPrepared has stored positive dimensions. For example,
			// with 720x1280 stored, an event reporting 1080x1920 re-reads the size from the player
			// and reapplies crop scaling. A matching size, or an event before preparation, does
			// nothing.
			if (mVideoWidth > 0 && mVideoHeight > 0) {
				if (width != mVideoWidth || height != mVideoHeight) {
					mVideoWidth = mp.getVideoWidth();
					mVideoHeight = mp.getVideoHeight();
					if (mVideoView != null) {
						mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
					}
				}
			}
		}
	};

	private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
		public void onCompletion(IMediaPlayer mp) {
			Logger.i(TAG, "OnCompletionListener, play complete.");
			videoPlayEnd();
		}
	};

	/**
	 * Runs once prepareAsync completes. It records the video size that the size-change listener
	 * compares against, sets crop scaling and starts playback, then only logs connection details.
	 */
	private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
		public void onPrepared(IMediaPlayer mp) {
			Log.d("VideoPlayer", "OnPrepared");
			//get media information
			mVideoWidth = mVideoView.getVideoWidth();
			mVideoHeight = mVideoView.getVideoHeight();
			//set scale mode
			mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
			mVideoView.start();
			if (mVideoView.getServerAddress() != null)
				Logger.i(TAG, "ServerIP = " + mVideoView.getServerAddress());
			Bundle bundle = mVideoView.getMediaMeta();
			KSYMediaMeta meta = KSYMediaMeta.parse(bundle);
			// parse can yield null, and only positive timing values are logged.
			if (meta != null) {
				if (meta.mHttpConnectTime > 0) {
					double httpConnectionTime = Double.valueOf(meta.mHttpConnectTime);
					Logger.i(TAG, "httpConnectionTime = " + String.valueOf(httpConnectionTime));
				}
				int dnsTime = meta.mAnalyzeDnsTime;
				if (dnsTime > 0)
					Logger.i(TAG, "dnsTime = " + String.valueOf(dnsTime));
			}

			Logger.i(TAG, "SdkVersion = " + mVideoView.getVersion());
			Logger.i(TAG, "Resolution: \n VideoWidth =" + String.valueOf(mVideoView.getVideoWidth())
					+ "\nVideoHeight = " + String.valueOf(mVideoView.getVideoHeight()));
			Logger.i(TAG, "VideoPlayer", "开启");
		}
	};

	private void initVideo() {

		// The volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mVideoView.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
		mVideoView.setKeepScreenOn(true);

		// The listeners are attached before the presenter is asked to start, so the prepare, error
		// and completion callbacks cannot be missed.
		mVideoView.setOnCompletionListener(mOnCompletionListener);
		mVideoView.setOnPreparedListener(mOnPreparedListener);
		mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangeListener);
		mVideoView.setOnErrorListener(mOnErrorListener);

		mVideoView.setScreenOnWhilePlaying(true);
		mVideoView.setBufferTimeMax(1.0f);
		mVideoView.setTimeout(5, 30);
		mPresenter.startPlayStream();
	}

	/**
	 * This is the single exit path for errors, completion and a confirmed back press. Nulling
	 * mVideoView lets the release in onDestroy and the checks in onResume and onPause skip the
	 * already released player.
	 */
	private void videoPlayEnd() {
		if (mVideoView != null) {
			mVideoView.release();
			mVideoView = null;
		}
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.sdv_operate_message:
				editMessage();
				break;
			case R.id.sdv_operate_gift:
				mPresenter.openGiftView();
				break;
			case R.id.btn_send_msg:
				// The bottom bar is restored before sending. The text is trimmed, so a
				// whitespace-only entry reaches the presenter as an empty string.
				mLayoutBottomOperate.setVisibility(View.VISIBLE);
				mLayoutInput.setVisibility(View.GONE);
				String chatMessage = mEtSendMsg.getText().toString().trim();
				mPresenter.sendChatMessage(chatMessage);
				// The field is cleared whatever the send outcome; a failure is reported separately
				// through showSendMsgFailed.
				mEtSendMsg.setText("");
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter is unsubscribed first, before the player, popup and chat observer are torn
		// down.
		mPresenter.unSubscribe();

		if (mVideoView != null) {
			mVideoView.release();
			mVideoView = null;
		}

		if (mGiftPopWindow != null) {
			mGiftPopWindow.dismiss();
			mGiftPopWindow = null;
		}

		// Passing false with the same observer instance stops message delivery before the activity
		// leaves the NIM room.
		NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, false);
		mPresenter.exitNimRoom();
	}
}
