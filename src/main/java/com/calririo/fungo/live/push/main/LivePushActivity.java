/*
 * Runs the broadcaster's live screen: a KSYStreamer camera preview and push, plus a NIM chat room
 * feed. onCreate injects the presenter through DaggerLivePushComponent, builds the views and the
 * streamer, and shows LiveBeforeFragment. A StartLiveInfo EventBus event then removes that
 * fragment, configures the streamer from the event and the intent's precheck extra, and hands the
 * event to the presenter, which drives the screen back through the LivePushContract.View methods.
 * Streamer errors schedule preview or stream retries on mMainHandler; onDestroy cancels them,
 * releases the streamer, stops chat observation and leaves the NIM room.
 */
package com.calririo.fungo.live.push.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.chat.BaseMessage;
import com.calririo.fungo.entity.live.LivePrecheckInfo;
import com.calririo.fungo.entity.live.StartLiveInfo;
import com.calririo.fungo.live.abstractlayer.chatroom.LivingMsgAdapter;
import com.calririo.fungo.live.push.livebefore.LiveBeforeFragment;
import com.calririo.fungo.live.push.livestop.LiveStopFragment;
import com.calririo.fungo.ui.base.BaseActivity;
import com.calririo.fungo.ui.widget.PopEditText;
import com.calririo.fungo.util.ActivityUtils;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.SoftInputUtils;
import com.calririo.fungo.util.ToastUtils;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the contract's View for the presenter and as the click listener for its operate views
 * and send button.
 */
public class LivePushActivity extends BaseActivity implements LivePushContract.View, View.OnClickListener {

    //////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////// Nim IM Module  //////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////

    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        // Each delivered batch goes to the presenter as is; watchChatRoomMsg registers this
        // instance and onDestroy must unregister the same one.
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            mPresenter.dealReceiveNimMsg(messages);
        }
    };


    //////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////// Video Streaming Module  /////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////

    private static final int PERMISSION_REQUEST_CAMERA_AUDIOREC = 1;
    private static final String TAG = "video config ------->";

    private KSYStreamer mStreamer;
    private View mRoomView;
    private GLSurfaceView mGLSurfaceView;

    // hw encode would be disabled after got hw encode error
    private boolean mHWEncoderUnsupported;
    // sw encode would be disabled after got sw encode error
    private boolean mSWEncoderUnsupported;
    /**
     * Created in initView; carries the delayed retries posted by the error listener and is
     * cleared, callbacks first, in onDestroy.
     */
    private Handler mMainHandler;

    /**
     * Only logs the event, except code 3001, which the code labels a slow frame send and also
     * answers with a toast every time it arrives.
     */
    private KSYStreamer.OnInfoListener mOnInfoListener = new KSYStreamer.OnInfoListener() {
        @Override
        public void onInfo(int what, int msg1, int msg2) {
            switch (what) {
                case 0:
                    Logger.i(TAG, "KSY_STREAMER_OPEN_STREAM_SUCCESS");
                    break;
                case 1000:
                    Logger.i(TAG, "KSY_STREAMER_CAMERA_INIT_DONE");
                    break;
                case 3001:
                    Logger.i(TAG, "KSY_STREAMER_FRAME_SEND_SLOW " + msg1 + "ms");
                    Toast.makeText(LivePushActivity.this, "Network not good!", Toast.LENGTH_SHORT).show();
                    break;
                case 3002:
                    // Integer division before logging truncates: a msg1 of 1500 prints as 1.
                    Logger.i(TAG, "BW raise to " + msg1 / 1000 + "kbps");
                    break;
                case 3003:
                    Logger.i(TAG, "BW drop to " + msg1 / 1000 + "kpbs");
                    break;
                default:
                    Logger.i(TAG, "OnInfo: " + what + " msg1: " + msg1 + " msg2: " + msg2);
                    break;
            }
        }
    };


    /** 推流失败的后续处理方案差异性检查*/

    private KSYStreamer.OnErrorListener mOnErrorListener = new KSYStreamer.OnErrorListener() {
        @Override
        public void onError(int what, int msg1, int msg2) {
            Logger.i(TAG, String.valueOf(what));
            // Three outcomes: -2006 stops the preview and retries it after 5 seconds; -2005,
            // -2003, -2002 and -2001 are ignored; every other code stops the stream and calls
            // startPushStream after 3 seconds.
            switch (what) {
                case -2006:
                    // 摄像头出错：停止预览，5秒后重试
                    mStreamer.stopCameraPreview();
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Retries through the permission check, so a missing permission leads
                            // to a request or a toast rather than a direct preview start.
                            startCameraPreviewWithPermCheck();
                        }
                    }, 5000);
                    break;
                case -2005:
                case -2003:
                case -2002:
                case -2001:
                    break;
                case -1004:
                case -1003:
                    // 编码出错：切换编码方式后继续走重新推流
                    handleEncodeError();
                // The -1004 and -1003 cases have no break, so they reach this branch after
                // handleEncodeError and restart with the newly chosen encoder.
                default:
                    stopStream();
                    // Each error posts its own retry, so several errors within 3 seconds queue
                    // several startPushStream calls.
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startPushStream();
                        }
                    }, 3000);
                    break;
            }
        }
    };

    //////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////// MVP + Dagger2 Module ///////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////

    @Inject
    LivePushPresenter mPresenter;

    private Button mBtnSendMsg;
    private PopEditText mEtSendMsg;
    private RecyclerView mRylChatMsg;
    private LivingMsgAdapter mLivingMsgAdapter;
    /**
     * Non-null only between initLiveBeforeFragment and hideLiveBeforeFragment, which clears it.
     */
    private LiveBeforeFragment mLiveBeforeFragment;
    private LiveStopFragment mLiveStopFragment;
    private SimpleDraweeView mSdvOperateMsg;


    /**
     * Injection has to finish before initView, because the listeners set up there and afterwards
     * call into mPresenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_push_vertical);
        // Lets onEventMainThread receive StartLiveInfo posts; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        DaggerLivePushComponent.builder()
                .netComponent(ComponentHolder.getAppComponent())
                .livePushProvider(new LivePushProvider(this))
                .build()
                .inject(this);

        initView();

        initLiveBeforeFragment();
    }


    /**
     * 初始化开播页面
     */
    private void initLiveBeforeFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        mLiveBeforeFragment = new LiveBeforeFragment();
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // that it may be lost if the activity is restored.
        ft.replace(R.id.fl_live_start, mLiveBeforeFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * EventBus calls this on the main thread for each StartLiveInfo. The room view is shown and
     * the before-fragment removed first, even if the event or the live_pre_check extra is null, in
     * which case the activity just finishes. The streamer is configured before the presenter sees
     * the event, so the push URL and encoder are already set by then.
     */
    public void onEventMainThread(StartLiveInfo liveInfo) {
        mRoomView.setVisibility(View.VISIBLE);
        mPresenter.dealSystemMsgOnJoinRoom(null);
        hideLiveBeforeFragment();
        LivePrecheckInfo checkInfo = (LivePrecheckInfo) getIntent().getSerializableExtra("live_pre_check");
        if (checkInfo == null || liveInfo == null) {
            finish();
        } else {
            // 开播成功：初始化
            initLiveConfig(checkInfo, liveInfo);
            mPresenter.initData(liveInfo);
            // netroom is used as the NIM chat room id.
            mPresenter.joinChatRoom(liveInfo.netroom);
        }
    }

    /**
     * Clearing the field after removal makes later calls, such as the one in onDestroy, do
     * nothing.
     */
    private void hideLiveBeforeFragment() {
        if (mLiveBeforeFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(mLiveBeforeFragment);
            ft.commitAllowingStateLoss();
            mLiveBeforeFragment = null;
        }
    }

    /**
     * mStreamer must exist before onResume, which runs after onCreate and starts the camera
     * preview; the preview renders into camera_preview.
     */
    private void initView() {
        mRoomView = findViewById(R.id.layout_room_view);
        mMainHandler = new Handler();
        mGLSurfaceView = (GLSurfaceView) findViewById(R.id.camera_preview);
        mStreamer = new KSYStreamer(this);
        mStreamer.setDisplayPreview(mGLSurfaceView);
        mStreamer.setOnInfoListener(mOnInfoListener);
        mStreamer.setOnErrorListener(mOnErrorListener);

        mRylChatMsg = (RecyclerView) findViewById(R.id.ryl_live_msg);
        mRylChatMsg.setLayoutManager(new LinearLayoutManager(this));
        mLivingMsgAdapter = new LivingMsgAdapter(this);
        mRylChatMsg.setAdapter(mLivingMsgAdapter);

        // mLayoutInput and mLayoutBottomOperate are shown alternately: editMessage shows the input
        // row, and the send button restores the operate bar.
        mLayoutInput = findViewById(R.id.rl_input_module);
        mEtSendMsg = (PopEditText) findViewById(R.id.et_send_msg);
        mBtnSendMsg = (Button) findViewById(R.id.btn_send_msg);
        mBtnSendMsg.setOnClickListener(this);

        mLayoutBottomOperate = findViewById(R.id.rl_bottom_operate_collection);
        mSdvOperateMsg = (SimpleDraweeView) findViewById(R.id.sdv_operate_message);
        mSdvOperateMsg.setOnClickListener(this);


        mSdvOperateShare = (SimpleDraweeView) findViewById(R.id.sdv_operate_share);
        mSdvOperateShare.setOnClickListener(this);
        mSdvOperateGift = (SimpleDraweeView) findViewById(R.id.sdv_operate_gift);
        mSdvOperateGift.setOnClickListener(this);
    }

    /**
     * The push URL is a plain concatenation with no separator added: fms "a/" and stream "b" give
     * "a/b". Encode method 3 set here is the software mode in handleEncodeError's legend and the
     * starting point for its switching.
     */
    public void initLiveConfig(LivePrecheckInfo livePreCheck, StartLiveInfo liveInfo) {
        String pushUrl = liveInfo.fms + liveInfo.stream;//TODO 这里可以校验一下拼接
        // 开播前的一些配置项：音视频采样率等文件配置
        mStreamer.setUrl(pushUrl);
        mStreamer.setPreviewFps(15);
        mStreamer.setTargetFps(15);
        mStreamer.setVideoKBitrate(600, 800, 400);
        mStreamer.setAudioSampleRate(44100);
        mStreamer.setAudioKBitrate(48);
        mStreamer.setPreviewResolution(0);
        mStreamer.setTargetResolution(0);
        mStreamer.setRotateDegrees(0);
        // 软件编码
        mStreamer.setEncodeMethod(3);
        mStreamer.setEnableImgBufBeauty(true);
        mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), 19);
    }

    /**
     * 评论交互
     */

    private View mLayoutInput;
    private View mLayoutBottomOperate;
    private SimpleDraweeView mSdvOperateShare;
    private SimpleDraweeView mSdvOperateGift;

    /**
     * Passing true registers the observer; onDestroy passes false with the same field, so it must
     * not be reassigned in between.
     */
    @Override
    public void watchChatRoomMsg() {
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(incomingChatRoomMsg, true);
    }

    /**
     * notifyDataSetChanged rebinds every row on each message, then the list scrolls toward the
     * end.
     */
    @Override
    public void addMsgToView(BaseMessage message) {
        mLivingMsgAdapter.addData(message);
        mLivingMsgAdapter.notifyDataSetChanged();
        mRylChatMsg.smoothScrollToPosition(mLivingMsgAdapter.getItemCount());
    }

    @Override
    public void showLoadIndicator(boolean active) {
        if (active) {
            showLoadingIndicator(getString(R.string.on_loading));
        } else {
            hideLoadingIndicator();
        }
    }

    @Override
    public void exitRoom() {
        finish();
    }

    /**
     * Also run as the delayed retry from the error listener, so it can be called more than once
     * per session.
     */
    @Override
    public void startPushStream() {
        mStreamer.startStream();
    }


    /**
     * 直播竞拍结束操作
     */

    @Override
    public void showStopLiveIndicator(boolean active) {
        if (active) {
            showLoadingIndicator(getString(R.string.on_stop));
        } else {
            hideLoadingIndicator();
        }
    }

    /**
     * Opens LiveStopFragment through ActivityUtils with null arguments; this activity itself is
     * not finished here.
     */
    @Override
    public void entryLiveStopFragment() {
        ToastUtils.openToast("成功———>退出直播", 3);
        ActivityUtils.startFragment(LivePushActivity.this, LiveStopFragment.class.getName(), null);
    }

    private void initLiveStopFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mLiveStopFragment = new LiveStopFragment();
        ft.replace(R.id.fl_live_start, mLiveStopFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 视频录制相关
     */

    @Override
    public void onResume() {
        super.onResume();
        // Preview restarts on every resume; a running stream gets video back after onPause had
        // switched it to audio only.
        mStreamer.startCameraPreview();
        mStreamer.onResume();
        if (mStreamer.isRecording())
            mStreamer.setAudioOnly(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A recording stream keeps sending audio only while the screen is paused, instead of being
        // stopped.
        mStreamer.onPause();
        mStreamer.stopCameraPreview();
        if (mStreamer.isRecording())
            mStreamer.setAudioOnly(true);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it only opens the confirmation dialog.
        showExitLiveRoomDialog();
    }

    private void stopStream() {
        mStreamer.stopStream();
    }

    // 编码方式：1 软编兼容模式，2 硬编，3 软编
    private void handleEncodeError() {
        // Marks the failing encoder unusable and switches to the other full mode, or to compat
        // mode 1 once both have failed. For example, mode 2 fails: mode 3 is chosen; if mode 3
        // then fails too, both flags are set and mode 1 is chosen. An error while in mode 1
        // changes nothing.
        int encoderMethod = mStreamer.getVideoEncodeMethod();
        if (encoderMethod == 2) {
            mHWEncoderUnsupported = true;
            if (mSWEncoderUnsupported) {
                mStreamer.setEncodeMethod(1);
                Logger.i(TAG, "Got HW encoder error, switch to SOFTWARE_COMPAT mode");
            } else {
                mStreamer.setEncodeMethod(3);
                Logger.i(TAG, "Got HW encoder error, switch to SOFTWARE mode");
            }
        } else if (encoderMethod == 3) {
            mSWEncoderUnsupported = true;
            if (mHWEncoderUnsupported) {
                mStreamer.setEncodeMethod(1);
                Logger.i(TAG, "Got SW encoder error, switch to SOFTWARE_COMPAT mode");
            } else {
                mStreamer.setEncodeMethod(2);
                Logger.i(TAG, "Got SW encoder error, switch to HARDWARE mode");
            }
        }
    }

    /**
     * Cancel and outside taps just close the dialog; only confirm calls stopLive, and nothing here
     * finishes the activity.
     */
    private void showExitLiveRoomDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("结束直播?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.stopLive();
                    }
                })
                .show();
    }

    /**
     * Needs both CAMERA and RECORD_AUDIO. On API 23 and above a missing one triggers a request for
     * three permissions, answered in onRequestPermissionsResult; below that it only logs and
     * toasts, and no preview starts.
     */
    private void startCameraPreviewWithPermCheck() {
        int cameraPerm = ActivityCompat.checkSelfPermission(this,
                "android.permission.CAMERA");
        int audioPerm = ActivityCompat.checkSelfPermission(this,
                "android.permission.RECORD_AUDIO");
        if (cameraPerm != PackageManager.PERMISSION_GRANTED || audioPerm != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = {
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.READ_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions(this,
                        permissions,
                        PERMISSION_REQUEST_CAMERA_AUDIOREC);
            } else {
                Log.e(TAG, "No CAMERA or AudioRecord permission, please check");
                Toast.makeText(this,
                        "No CAMERA or AudioRecord permission, please check",
                        Toast.LENGTH_LONG).show();
            }
        } else
            mStreamer.startCameraPreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA_AUDIOREC: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first result, the camera one, decides whether preview starts.
                    mStreamer.startCameraPreview();
                } else {
                    Log.e(TAG, "No CAMERA or AudioRecord permission");
                    Toast.makeText(this,
                            "No CAMERA or AudioRecord permission",
                            Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only these two ids have cases; any other view using this listener falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.sdv_operate_message:
                editMessage();
                break;
            case R.id.btn_send_msg:
                mLayoutBottomOperate.setVisibility(View.VISIBLE);
                mLayoutInput.setVisibility(View.GONE);
                // Trimmed text is sent even when empty, so whitespace-only input reaches the
                // presenter as an empty string.
                String chatMessage = mEtSendMsg.getText().toString().trim();

                //发送聊天消息(聊天室相关：NIM)
                mPresenter.sendChatMessage(chatMessage);
                // Cleared unconditionally after handing the text to the presenter.
                mEtSendMsg.setText("");
                break;
        }
    }

    /**
     * Reverse of the send branch in onClick: hides the operate bar, shows the input row, then
     * focuses the field before raising the keyboard.
     */
    protected void editMessage() {
        mLayoutBottomOperate.setVisibility(View.GONE);
        mLayoutInput.setVisibility(View.VISIBLE);
        // 获取焦点
        mEtSendMsg.requestFocus();
        SoftInputUtils.showSoftInput(this);
    }


    @Override
    public void showSendMsgFailed() {
        ToastUtils.openToast(R.string.send_msg_failed_try_again, 2);
    }

    @Override
    public void showJoinChatRoomFailedToast() {
        ToastUtils.openToast(getString(R.string.join_chat_room_failed_cannot_live), 2);
    }

    @Override
    public void onDestroy() {
        hideLiveBeforeFragment();
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Drops queued preview and stream retries so none of them runs after the streamer is
        // released below.
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }
        // 应当在onDestory里面释放该实例
        if (mStreamer != null) {
            mStreamer.release();
            mStreamer = null;
        }
        // Undoes watchChatRoomMsg's registration by passing the same observer with false.
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(incomingChatRoomMsg, false);

        // Leaving the NIM room is the last step, after the streamer has been released.
        mPresenter.exitNimRoom();
    }
}
