/*
 * Hosts the vertical live room screen: it builds its views, gets a presenter injected through
 * DaggerLiveBaseComponent, and hands the room id and stream URL from the intent to that presenter.
 * The LiveBaseContract.View methods let the presenter start watching NIM chat room messages,
 * append chat text, fill in the anchor, audience, money and online count, and report a failed
 * send. Clicks open the message input, send a gift or send the typed message through the
 * presenter. On destroy the presenter's subscriptions are dropped, the message observer is
 * unregistered and the chat room is left.
 */
package com.calririo.fungo.live.abstractlayer.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.pull.JoinRoomInfo;
import com.calririo.fungo.live.abstractlayer.audience.AudienceListAdapter;
import com.calririo.fungo.live.abstractlayer.chatroom.LiveMsgAdapter;
import com.calririo.fungo.ui.base.BaseActivity;
import com.calririo.fungo.ui.widget.PopEditText;
import com.calririo.fungo.util.ImageUtils;
import com.calririo.fungo.util.SoftInputUtils;
import com.calririo.fungo.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.List;

import javax.inject.Inject;

public class LiveBaseActivity extends BaseActivity implements LiveBaseContract.View ,View.OnClickListener {


    private AutoFrameLayout mFlContent;

    private RecyclerView mRylChatMsg;
    private LiveMsgAdapter mLiveMsgAdapter;

    private RecyclerView mRylAudienceList;
    private AudienceListAdapter mAudienceListAdapter;

    private TextView mTvMoney;

    private SimpleDraweeView mSdvMasterAvatar;
    private TextView mTvMasterNickName;
    private TextView mTvOnlineCount;

    private View mLayoutInput;
    private PopEditText mEtSendMsg;
    private Button mBtnSendMsg;

    private View mLayoutBottomOperate;
    private SimpleDraweeView mSdvOperateMsg;
    private SimpleDraweeView mSdvOperateShare;
    private SimpleDraweeView mSdvOperateGift;

    @Inject LiveBasePresenter mPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_live_base_vertical);

        // Injection has to come before initData, which calls mPresenter, and the activity itself
        // is handed to LiveBaseProvider as the contract view.
        DaggerLiveBaseComponent.builder()
            .netComponent(ComponentHolder.getAppComponent())
            .liveBaseProvider(new LiveBaseProvider(this))
            .build().inject(this);

        // initView runs before initData because view callbacks such as updateUseInfo and
        // addMsgToView use adapters and text views that only initView assigns.
        initView();
        initData();
    }

    /**
     * read room id and stream url from the intent, then check nim login and load the room info
     */
    private void initData() {
        // A missing room id extra gives 0 and a missing stream URL gives null, and both are passed
        // on unchanged.
        int masterRid = getIntent().getIntExtra("live_master_room_id", 0);
        String streamURL = getIntent().getStringExtra("live_stream_url");

        // Stored first so the values are in place before the login and room lookup that follows
        // begins.
        mPresenter.saveInitData(masterRid, streamURL);

        mPresenter.checkNimLoginAndGetLiveRoomInfo(masterRid);
    }

    /**
     * Kept in a field so the same observer instance that watchChatRoomMsg registers can be
     * unregistered in onDestroy. Every batch of incoming messages goes straight to the presenter.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            mPresenter.dealReceiveNimMsg(messages);
        }
    };

    @Override
    public void watchChatRoomMsg() {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
    }

    @Override
    public void addMsgToView(String content) {
        // notifyDataSetChanged rebinds the whole chat list after each appended message.
        mLiveMsgAdapter.addData(content);
        mLiveMsgAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUseInfo(JoinRoomInfo joinRoomInfo) {
        // Replaces the audience list, then fills the header. joinRoomInfo.anchor must be non-null,
        // or the avatar line throws NullPointerException.
        mAudienceListAdapter.setDataList(joinRoomInfo.audience);
        mAudienceListAdapter.notifyDataSetChanged();

        mTvMoney.setText(String.format(getString(R.string.fishing_money), joinRoomInfo.total));

        ImageUtils.displayImage(mSdvMasterAvatar, joinRoomInfo.anchor.head);
        mTvMasterNickName.setText(joinRoomInfo.anchor.nickname);
        // online is converted to a String because setText with an int would be read as a string
        // resource id.
        mTvOnlineCount.setText(String.valueOf(joinRoomInfo.online));
    }

    /**
     * init view
     */
    private void initView() {
        // Fullscreen hides the status bar, and keep-screen-on stops the display from sleeping
        // while the stream is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mFlContent = (AutoFrameLayout) findViewById(R.id.fl_content);

        mRylChatMsg = (RecyclerView) findViewById(R.id.ryl_live_msg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRylChatMsg.setLayoutManager(linearLayoutManager);
        mLiveMsgAdapter = new LiveMsgAdapter(this);
        mRylChatMsg.setAdapter(mLiveMsgAdapter);

        mAudienceListAdapter = new AudienceListAdapter();
        mRylAudienceList = (RecyclerView) findViewById(R.id.ryl_online_user);
        // The audience row scrolls horizontally, unlike the vertical chat list above.
        mRylAudienceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRylAudienceList.setAdapter(mAudienceListAdapter);

        mTvMoney = (TextView) findViewById(R.id.tv_money_count);

        mSdvMasterAvatar = (SimpleDraweeView) findViewById(R.id.sdv_live_master_avatar);
        mTvMasterNickName = (TextView) findViewById(R.id.tv_live_master_nickname);
        mTvOnlineCount = (TextView) findViewById(R.id.tv_live_online_count);

        mLayoutInput = findViewById(R.id.rl_input_module);
        mEtSendMsg = (PopEditText) findViewById(R.id.et_send_msg);
        mBtnSendMsg = (Button) findViewById(R.id.btn_send_msg);
        // The activity is the one click listener for these views, and onClick tells them apart by
        // view id.
        mBtnSendMsg.setOnClickListener(this);

        mLayoutBottomOperate = findViewById(R.id.rl_bottom_operate_collection);
        mSdvOperateMsg = (SimpleDraweeView) findViewById(R.id.sdv_operate_message);
        mSdvOperateMsg.setOnClickListener(this);
        mSdvOperateShare = (SimpleDraweeView) findViewById(R.id.sdv_operate_share);
        mSdvOperateShare.setOnClickListener(this);
        mSdvOperateGift = (SimpleDraweeView) findViewById(R.id.sdv_operate_gift);
        mSdvOperateGift.setOnClickListener(this);
    }

    @Override
    public void showSendMsgFailed() {
        ToastUtils.openToast(R.string.send_msg_failed_try_again, 2);
    }

    /**
     * super is not called, so the back key alone never closes the screen. Leaving goes through the
     * dialog's confirm button, which calls videoPlayEnd and so finish.
     */
    @Override public void onBackPressed() {
        showExitDialog();
    }

    /**
     * when user press backPress, show a dialog to let user confirm quit this activity
     */
    private void showExitDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(R.string.exit_live_room_tips)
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

    /**
     * Swaps the bottom button bar for the input row. Focus is requested before the keyboard is
     * shown so that typing lands in mEtSendMsg.
     */
    protected void editMessage() {
        mLayoutBottomOperate.setVisibility(View.GONE);
        mLayoutInput.setVisibility(View.VISIBLE);
        mEtSendMsg.requestFocus();
        SoftInputUtils.showSoftInput(this);
    }

    /**
     * when video play end, close this activity
     */
    private void videoPlayEnd() {
        finish();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sdv_operate_message:
                editMessage();
                break;

            case R.id.sdv_operate_gift:
                // Gift id 1, count 1 and type 0 are fixed here, and the presenter makes the
                // request.
                mPresenter.sendGift(1, 1, 0);
                break;

            case R.id.btn_send_msg:
                // Sending restores the bottom bar and hides the input row before the text is read.
                // The text is trimmed, so input of only spaces reaches the presenter as an empty
                // string. The field is cleared afterwards.
                mLayoutBottomOperate.setVisibility(View.VISIBLE);
                mLayoutInput.setVisibility(View.GONE);
                String msgText = mEtSendMsg.getText().toString().trim();

                mPresenter.sendChatMessage(msgText);
                mEtSendMsg.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: pending presenter subscriptions are dropped, then the same observer
        // field is unregistered by passing false, then the presenter leaves the NIM room.
        super.onDestroy();
        mPresenter.unSubscribe();
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, false);
        mPresenter.exitNimRoom();
    }
}
