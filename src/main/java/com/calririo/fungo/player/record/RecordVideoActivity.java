/*
 * Plays one video in a KSYTextureView, with portrait and landscape control panels, a seek bar
 * refreshed every second, tap gestures that toggle the panels, sensor-driven orientation switching
 * and a single comment tab under the player. onCreate wires the views and listeners, then either
 * resolves the intent's "path" through MGTVParser or uses it as is; both routes end in next(),
 * which sets the data source, calls prepareAsync and starts the orientation listener. The prepared
 * callback starts playback, starts the self-rescheduling seek-bar refresh and starts the QoS
 * thread. mHandler ties these together on the UI thread, and onDestroy clears it before releasing
 * the player.
 */
package com.calririo.fungo.player.record;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calririo.fungo.R;
import com.calririo.fungo.app.BaseApplication;
import com.calririo.fungo.modules.comment.CommentFragment;
import com.calririo.fungo.player.parser.MGTVParser;
import com.calririo.fungo.ui.adapter.VideoFragmentAdapter;
import com.calririo.fungo.ui.base.BaseActivity;
import com.calririo.fungo.ui.base.BaseFragment;
import com.calririo.fungo.ui.widget.helper.MyTabLayout;
import com.calririo.fungo.util.QosObject;
import com.calririo.fungo.util.QosThread;
import com.calririo.fungo.util.StringUtils;
import com.calririo.fungo.util.ToastUtils;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.ksyun.media.player.misc.KSYQosInfo;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnClickListener for the share, finish and rotate buttons, and OnTouchListener so that
 * touches on the texture view go to the gesture detector.
 */
public class RecordVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
  private Context mContext;
  private String mDataSource;
  private Handler mHandler;
  private LinearLayout mPlayerPanel;
  private LinearLayout mPlayerPanelHorizontal;
  private TextView mPlayerEndPosition;
  private TextView mPlayerEndPositionHorizontal;
  private TextView mPlayerPosition;
  private TextView mPlayerPositionHorizontal;
  private SeekBar mPlayerSeekbar;
  private SeekBar mPlayerSeekbarHorizontal;
  private ImageView mPlayerStartBtn;
  private ImageView imageShare;
  private ImageView imageFinish;
  /**
   * Assigned in initView and set to null in onDestroy; the player callbacks and setVideoProgress
   * check for null before using it.
   */
  KSYTextureView mVideoView = null;
  /**
   * Flipped by a confirmed single tap and reset to false when HIDDEN_SEEKBAR hides the panels.
   */
  private boolean mPlayerPanelShow = false;
  /**
   * Toggled by the start button; updateQosInfo also reads it to pick where the elapsed-time window
   * ends.
   */
  private boolean mPause = false;
  private boolean mmute = false;
  /**
   * Wall-clock time when playback began in onPrepared; the bitrate calculation measures from here.
   */
  private long mStartTime = 0;
  /**
   * Non-zero only while paused; on resume the gap is added to mPausedTime and this is reset to 0.
   */
  private long mPauseStartTime = 0;
  /**
   * Total paused milliseconds so far. For example, pausing at 10,000 and resuming at 12,500 adds
   * 2,500.
   */
  private long mPausedTime = 0;
  private int mVideoWidth = 0;
  private int mVideoHeight = 0;
  /**
   * Click counter for the scale button: an even count before the click selects fit, an odd count
   * selects fit with cropping.
   */
  private int mVideoScaleIndex = 0;
  /**
   * Decoded bits divided by milliseconds of playing time, so the value is in bits per millisecond.
   */
  private long bits;
  private String cpuUsage;
  private KSYQosInfo info;
  private SharedPreferences settings;
  private String choosedecode;
  private String choosedebug;
  private RelativeLayout toppanel;
  private ImageView rotate;
  /**
   * Starts as the intent's "HWCodec" extra, but next() overwrites it from the stored
   * "choose_decode" preference.
   */
  boolean useHwCodec = false;
  private Timer timer = null;
  private TimerTask timerTask = null;
  private final static String TAG = "TextureVideoActivity";
  private int rotatenum = 0;
  ProgressBar drawCircle;
  TextView tv_loading;
  /**
   * Message codes that mHandler switches on; UPDATE_SEEKBAR and HIDDEN_SEEKBAR are posted with
   * delays to form the refresh loop and the panel auto-hide.
   */
  public static final int UPDATE_SEEKBAR = 0;
  public static final int HIDDEN_SEEKBAR = 1;
  public static final int UPDATE_QOSMESS = 2;
  public static final int UPADTE_QOSVIEW = 3;
  /**
   * Receives mHandler when it is built. It is started only once, in onPrepared, after checking
   * isAlive.
   */
  private QosThread mQosThread;
  /**
   * Kept so that onDestroy can dispose the parse subscription if the screen closes before parsing
   * ends.
   */
  private DisposableObserver<List<String>> mParseObserver;

  ViewPager videoTotalVpager;
  MyTabLayout mTabs;
  /**
   * mTitles and mFragmentList are parallel: the title at index i labels the fragment at index i in
   * the pager adapter.
   */
  ArrayList<String> mTitles = new ArrayList<>();
  List<BaseFragment> mFragmentList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e("timetest", "begin init:" + SystemClock.currentThreadTimeMillis());
    mContext = getApplicationContext();
    // Provisional value only; next() replaces it with the stored preference before the source is
    // set.
    useHwCodec = getIntent().getBooleanExtra("HWCodec", false);

    // The layout must be set before initView looks up views, and initView must run before
    // initListener attaches listeners to those views.
    setContentView(R.layout.record_player);
    initView();
    initListener();
    // Creates mGestureDetector. onTouch uses it, so this has to run before the first touch reaches
    // the texture view.
    initGuesture();

    // Player options are applied here, before next() sets the data source and prepares.
    mVideoView.setScreenOnWhilePlaying(true);
    mVideoView.setBufferTimeMax(1.0f);
    mVideoView.setTimeout(5, 30);
    settings = getSharedPreferences("SETTINGS", MODE_PRIVATE);
    // Any stored value other than "useharddecode", including this default, leads next() to set
    // useHwCodec to false.
    choosedecode = settings.getString("choose_decode", "undefind");
    setVolumeControlStream(AudioManager.STREAM_MUSIC);

    // Built on the main thread, so every message, including those posted from the timer task and
    // the QoS thread, is handled on the UI thread.
    mHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
          case UPDATE_SEEKBAR:
            // Passing 0 makes setVideoProgress read the player's own position. That call posts the
            // next UPDATE_SEEKBAR one second later, so each message schedules the following one.
            setVideoProgress(0);
            break;

          // Hides the vertical, top and horizontal panels together, whichever orientation is
          // showing.
          case HIDDEN_SEEKBAR:
            mPlayerPanelShow = false;
            mPlayerPanel.setVisibility(View.GONE);
            toppanel.setVisibility(View.GONE);
            mPlayerPanelHorizontal.setVisibility(View.GONE);
            break;

          case UPDATE_QOSMESS:
            // Only messages whose payload is a QosObject are forwarded; any other payload is
            // ignored.
            if (msg.obj instanceof QosObject) {
              updateQosInfo((QosObject) msg.obj);
            }
            break;
        }
      }
    };

    // Built only when absent, so the task is created once; each run posts an UPADTE_QOSVIEW
    // message to mHandler.
    if (timerTask == null) {
      timerTask = new TimerTask() {

        @Override
        public void run() {
          try {
            Message message = new Message();
            message.what = UPADTE_QOSVIEW;
            if (null != mHandler && null != message) {
              mHandler.sendMessage(message);
            }
          } catch (NullPointerException e) {
            e.printStackTrace();
          }
        }
      };
    }

    mQosThread = new QosThread(mContext, mHandler);


    mDataSource = getIntent().getStringExtra("path");
    // Defaults to true, so the path is resolved through the parser unless the caller passes false.
    boolean needparse = getIntent().getBooleanExtra("needparse", true);
    Log.e("timetest", "end init:" + SystemClock.currentThreadTimeMillis());
    if (needparse) {
      Log.e("timetest", "begin parse:" + SystemClock.currentThreadTimeMillis());
      MGTVParser mgtvParser = new MGTVParser();
      // subscribeWith returns the observer it is given, which is what lets onDestroy dispose the
      // subscription later.
      mParseObserver = mgtvParser.getSourcesByUrl(mDataSource).subscribeWith(new DisposableObserver<List<String>>() {
        @Override
        public void onNext(List<String> value) {
          for (String str : value) {
            Log.e("parser", "AAAAA：" + str);
          }
          // Only the first resolved source is played. An empty list makes get(0) throw inside
          // onNext.
          final String str = value.get(0);
          // next() changes views, so it is posted to the UI thread whatever thread delivers
          // onNext.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              next(str);
            }
          });
        }

        @Override
        public void onError(Throwable t) {
          Log.e("parser", String.valueOf(t.getMessage()));
          // On a parse error the user sees a toast and the activity closes, on the UI thread.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              ToastUtils.openToast(RecordVideoActivity.this, "视频源解析失败", Toast.LENGTH_SHORT);
              finish();
            }
          });
        }

        @Override
        public void onComplete() {
          Log.e("parser", "jieshu");
        }
      });
    } else {
      // onCreate already runs on the UI thread, so runOnUiThread runs next() at once, before
      // onCreate returns.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          next(mDataSource);
        }
      });

    }
  }

  private void next(String path) {
    // From this point useHwCodec follows the saved preference. The decode mode set just below is
    // AUTO in either case.
    if (choosedecode.equals("useharddecode")) {
      useHwCodec = true;
    } else {
      useHwCodec = false;
    }
    mVideoView.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
    mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    Log.e("timetest", "end parse:" + SystemClock.currentThreadTimeMillis() + ",path=" + path);
    try {
      mVideoView.setDataSource(path.replace("https", "http"));

    } catch (IOException e) {
      e.printStackTrace();
      ToastUtils.openToast(RecordVideoActivity.this, "视频源解析失败", Toast.LENGTH_SHORT);
      finish();
      return;
    }
    // Returns at once; playback actually starts in mOnPreparedListener when the player reports it
    // is prepared.
    mVideoView.prepareAsync();
    // The orientation listener is enabled only after a source is set, so rotation is never
    // sensor-driven while parsing is pending.
    startListener();
    // The loading indicator is hidden when preparation begins, not when it finishes.
    drawCircle.setVisibility(View.GONE);
    tv_loading.setVisibility(View.GONE);
  }

  private void initListener() {
    rotate.setOnClickListener(this);
    // Both seek bars share one listener, so dragging either one sets the same mVideoProgress.
    mPlayerStartBtn.setOnClickListener(mStartBtnListener);
    mPlayerSeekbar.setOnSeekBarChangeListener(mSeekBarListener);
    mPlayerSeekbarHorizontal.setOnSeekBarChangeListener(mSeekBarListener);

    mPlayerSeekbar.setEnabled(true);
    mPlayerSeekbarHorizontal.setEnabled(true);
    // Texture-view touches are passed to onTouch, which hands them to the gesture detector.
    mVideoView.setOnTouchListener(this);
    mVideoView.setKeepScreenOn(true);

    // All player callbacks are registered here, before next() calls prepareAsync.
    mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
    mVideoView.setOnCompletionListener(mOnCompletionListener);
    mVideoView.setOnPreparedListener(mOnPreparedListener);
    mVideoView.setOnInfoListener(mOnInfoListener);
    mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangeListener);

    mVideoView.setOnErrorListener(mOnErrorListener);
    mVideoView.setOnSeekCompleteListener(mOnSeekCompletedListener);
    imageShare.setOnClickListener(this);
    imageFinish.setOnClickListener(this);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (timer != null) {
      timer.cancel();
    }
    // Removing every message stops the one-second refresh loop and any pending hide, so none run
    // against a released player.
    mHandler.removeCallbacksAndMessages(null);
    if (mParseObserver != null) {
      // Prevents a late parse result from calling next() or finish() on a destroyed activity.
      mParseObserver.dispose();
    }
    // After release the field is set to null, so callbacks that check mVideoView skip their work.
    mVideoView.release();
    mVideoView = null;
    // The listener is still null if next() never ran, for example when parsing failed or had not
    // finished.
    if (mOrientationListener != null) {
      mOrientationListener.disable();
    }
    mOrientationListener = null;
  }

  private void initView() {
    mPlayerPanel = (LinearLayout) findViewById(R.id.player_panel);
    mPlayerPanelHorizontal = (LinearLayout) findViewById(R.id.player_panel_horizontal);
    mPlayerStartBtn = (ImageView) findViewById(R.id.player_start);
    mPlayerSeekbar = (SeekBar) findViewById(R.id.player_seekbar);
    mPlayerSeekbarHorizontal = (SeekBar) findViewById(R.id.player_seekbar_horizontal);
    mPlayerPosition = (TextView) findViewById(R.id.player_time);
    mPlayerEndPosition = (TextView) findViewById(R.id.player_time_end);
    mPlayerPositionHorizontal = (TextView) findViewById(R.id.player_time_horizontal);
    mPlayerEndPositionHorizontal = (TextView) findViewById(R.id.player_time_end_horizontal);
    drawCircle = (ProgressBar) findViewById(R.id.progress_bar);
    tv_loading = (TextView) findViewById(R.id.tv_loading);
    imageShare = (ImageView) findViewById(R.id.img_share);
    imageFinish = (ImageView) findViewById(R.id.img_finish);
    toppanel = (RelativeLayout) findViewById(R.id.topPanel_player);
    rotate = (ImageView) findViewById(R.id.btn_rotate_player);

    mVideoView = (KSYTextureView) findViewById(R.id.texture_view);

    mOperationBg = (ImageView) findViewById(R.id.operation_bg);
    mVolumeBrightnessLayout = findViewById(R.id.operation_volume_brightness);
    mOperationPercent = (ImageView) findViewById(R.id.operation_percent);

    mTabs = (MyTabLayout) findViewById(R.id.tabs);
    mTabs.setTabMode(TabLayout.MODE_FIXED);
    videoTotalVpager = (ViewPager) findViewById(R.id.video_pager);

    // The tab, its title and its CommentFragment are added together so their list indexes match in
    // the adapter.
    mTabs.addTab(mTabs.newTab().setText("评论"));
    mTitles.add("评论");
    mFragmentList.add(new CommentFragment());

    VideoFragmentAdapter myFragmentAdapter = new VideoFragmentAdapter(getSupportFragmentManager(), mTitles, mFragmentList);
    videoTotalVpager.setAdapter(myFragmentAdapter);

    // Ties tab selection to the pager, so selecting a tab changes the visible fragment.
    mTabs.setupWithViewPager(videoTotalVpager);
    mTabs.setTabsFromPagerAdapter(myFragmentAdapter);
  }

  private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
    @Override
    public void onPrepared(IMediaPlayer mp) {
      Log.d("VideoPlayer", "OnPrepared");

      // The size is recorded here; onVideoSizeChanged reacts only once both values are positive.
      mVideoWidth = mVideoView.getVideoWidth();
      mVideoHeight = mVideoView.getVideoHeight();
      mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

      // Playback starts automatically as soon as the source is prepared.
      mVideoView.start();
      mStartTime = System.currentTimeMillis();
      // This first call starts the self-rescheduling seek-bar refresh.
      setVideoProgress(0);
      // Thread.start throws if the thread is already running, so isAlive guards against a second
      // prepared callback.
      if (null != mQosThread && !mQosThread.isAlive()) {
        mQosThread.start();
      }

    }
  };

  private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
      if (mVideoView != null) {
        long totalLen = mVideoView.getDuration();
        // Converts the buffered percent into milliseconds to match setMax(duration). For example,
        // 40 percent of 200,000 ms gives 80,000. Multiplying before dividing in long avoids
        // truncating the percent to zero.
        long currentLen = percent * totalLen / 100;
        mPlayerSeekbar.setSecondaryProgress((int) currentLen);
        mPlayerSeekbarHorizontal.setSecondaryProgress((int) currentLen);
      }

    }
  };

  private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                   int sar_num, int sar_den) {
      Log.e("video", "onVideoSizeChanged");
      // Size reports that arrive before onPrepared has recorded a size are ignored. Later changes
      // store the player's current size and apply fit scaling again.
      if (mVideoWidth > 0 && mVideoHeight > 0) {
        if (width != mVideoWidth || height != mVideoHeight) {
          mVideoWidth = mp.getVideoWidth();
          mVideoHeight = mp.getVideoHeight();
          if (mVideoView != null)
          mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
      }
    }
  };

  private IMediaPlayer.OnSeekCompleteListener mOnSeekCompletedListener = new IMediaPlayer.OnSeekCompleteListener() {
    @Override
    public void onSeekComplete(IMediaPlayer mp) {
      Log.e(TAG, "onSeekComplete...............");
    }
  };

  private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
    @Override
    public void onCompletion(IMediaPlayer mp) {
      // On completion the player is only paused; the screen stays open.
      Toast.makeText(mContext, "OnCompletionListener, play complete.", Toast.LENGTH_LONG).show();
      videoPlayEnd();
    }
  };

  private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
      Log.e(TAG, "OnErrorListener, Error:" + what + ",extra:" + extra);
      // A player error shows the error code, pauses playback and closes the activity.
      ToastUtils.openToast(RecordVideoActivity.this, "播放器出错：Error" + what, Toast.LENGTH_SHORT);
      videoPlayEnd();
      finish();
      return false;
    }
  };

  public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
      // Buffering start and end, and code 50001, are only logged; every path returns false.
      switch (what) {
        case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
          Log.d(TAG, "Buffering Start.");
          break;
        case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
          Log.d(TAG, "Buffering End.");
          break;
        case 50001:
          Log.d(TAG, "Succeed to reload video.");
          return false;
        default:
          break;
      }
      return false;
    }
  };

  private View.OnClickListener mVideoScaleButton = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The index is read before the counter increments, so the first click selects fit, the
      // second fit with cropping, and so on in turn.
      int scaleIndex = mVideoScaleIndex % 2;
      mVideoScaleIndex++;
      // Moving the pending hide forward keeps the panels visible for three seconds after the
      // click.
      mHandler.removeMessages(HIDDEN_SEEKBAR);
      Message msg = new Message();
      msg.what = HIDDEN_SEEKBAR;
      mHandler.sendMessageDelayed(msg, 3000);

      if (mVideoView != null) {
        if (scaleIndex == 1) {
          mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        } else {
          mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
      }
    }
  };

  private View.OnClickListener mStartBtnListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      mPause = !mPause;
      // Each press pushes the auto-hide back to three seconds after the press.
      mHandler.removeMessages(HIDDEN_SEEKBAR);
      Message msg = new Message();
      msg.what = HIDDEN_SEEKBAR;
      mHandler.sendMessageDelayed(msg, 3000);
      if (mVideoView.isPlaying()) {
        mVideoView.pause();
        mPauseStartTime = System.currentTimeMillis();
      } else {
        mVideoView.start();
        if (mPauseStartTime != 0) {
          mPausedTime = mPausedTime + (System.currentTimeMillis() - mPauseStartTime);
        }
        mPauseStartTime = 0;
      }
      // The final playback state follows mPause: true shows the play icon and pauses, false shows
      // the pause icon and starts. Paused time is added only when a pause start was recorded.
      if (mPause) {
        mPlayerStartBtn.setBackgroundResource(R.mipmap.btn_play_small);
        mVideoView.pause();
        mPauseStartTime = System.currentTimeMillis();
      } else {
        mPlayerStartBtn.setBackgroundResource(R.mipmap.btn_pause);
        mVideoView.start();
        if (mPauseStartTime != 0) {
          mPausedTime = mPausedTime + (System.currentTimeMillis() - mPauseStartTime);
        }
        mPauseStartTime = 0;
      }
    }
  };

  private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      return false;
    }
  };

  @Override
  protected void onPause() {
    super.onPause();
    if (mVideoView != null) {
      // runInBackground(true) and runInForeground in onResume are paired across the activity's
      // pause and resume.
      mVideoView.runInBackground(true);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (mVideoView != null) {
      mVideoView.runInForeground();
    }
  }


  private boolean isExit = false;

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // In landscape, Back returns to portrait and consumes the key. Otherwise super is not called,
    // so the activity's default back handling does not run and exitBy2Click decides whether to
    // close.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (Configuration.ORIENTATION_LANDSCAPE == getResources()
          .getConfiguration().orientation) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return true;
      }
      exitBy2Click();
      return false;
    }
    return false;
  }

  private void exitBy2Click() {
    // The first press shows a hint and arms isExit; a Timer thread clears it after 3,000 ms. A
    // second press inside that window stops, releases and finishes.
    if (!isExit) {
      isExit = true;
      Toast.makeText(this,
          getResources().getString(R.string.exitBy2Click_string),
          Toast.LENGTH_SHORT).show();
      new Timer().schedule(new TimerTask() {
        @Override
        public void run() {
          isExit = false;
        }
      }, 3000);
    } else {
      mVideoView.stop();
      mVideoView.release();
      finish();
    }
  }



  @Override
  public int getChangingConfigurations() {
    return super.getChangingConfigurations();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Portrait shows the vertical panel with fit scaling; landscape shows the horizontal panel
    // with cropping. The top panel is made visible in both cases.
    if (Configuration.ORIENTATION_PORTRAIT == getResources()
        .getConfiguration().orientation) {
      mPlayerPanel.setVisibility(View.VISIBLE);
      mPlayerPanelHorizontal.setVisibility(View.GONE);
      toppanel.setVisibility(View.VISIBLE);
      mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    } else {
      mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
      mPlayerPanel.setVisibility(View.GONE);
      toppanel.setVisibility(View.VISIBLE);
      mPlayerPanelHorizontal.setVisibility(View.VISIBLE);
    }
  }

  private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      // Seeks to the last position the user dragged to. Passing it to setVideoProgress shows that
      // value at once instead of the player's position, which may not have caught up yet.
      mVideoView.seekTo(mVideoProgress);
      setVideoProgress(mVideoProgress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
      if (fromUser) {
        // Only user drags are recorded; programmatic setProgress calls from setVideoProgress
        // arrive with fromUser false and are skipped.
        mVideoProgress = progress;
        mHandler.removeMessages(HIDDEN_SEEKBAR);
        Message msg = new Message();
        msg.what = HIDDEN_SEEKBAR;
        mHandler.sendMessageDelayed(msg, 3000);
      }
    }
  };

  /**
   * Last user-selected seek position in milliseconds, set while dragging and applied when the drag
   * ends.
   */
  private int mVideoProgress = 0;

  /**
   * Returns -1 when there is no player; otherwise returns the position shown. A positive argument
   * is displayed as is; 0 or less reads the player's position. For example, with the player at
   * 65,000 of 300,000 ms, both bars get max 300,000 and progress 65,000.
   */
  public int setVideoProgress(int currentProgress) {
    if (mVideoView == null) {
      return -1;
    }

    long duration = mVideoView.getDuration();
    long progress =
        (currentProgress > 0) ? currentProgress : mVideoView.getCurrentPosition();

    mPlayerSeekbar.setMax((int) duration);
    mPlayerSeekbar.setProgress((int) progress);
    mPlayerSeekbarHorizontal.setMax((int) duration);
    mPlayerSeekbarHorizontal.setProgress((int) progress);

    // The time labels are updated only for a non-negative position; the bars are updated in every
    // case.
    if (progress >= 0) {
      mPlayerPosition.setText(StringUtils.millisToString(progress));
      mPlayerEndPosition.setText(StringUtils.millisToString(duration));
      mPlayerPositionHorizontal.setText(StringUtils.millisToString(progress));
      mPlayerEndPositionHorizontal.setText(StringUtils.millisToString(duration));
    }


    // Each call posts another UPDATE_SEEKBAR one second later, which keeps the refresh running
    // until onDestroy clears the handler.
    Message msg = new Message();
    msg.what = UPDATE_SEEKBAR;
    if (mHandler != null) {
      mHandler.sendMessageDelayed(msg, 1000);
    }
    return (int) progress;
  }

  private void updateQosInfo(QosObject qosObject) {
    cpuUsage = qosObject.cpuUsage;
    pss = qosObject.pss;
    if (mVideoView != null) {
      // Elapsed playing time ends at the pause start when paused, otherwise now, minus total
      // paused time and start time. For example, start 0, 2,000 ms paused, now 12,000 gives 10,000
      // ms; 1,250,000 decoded bytes then give 10,000,000 bits over 10,000 ms, which is 1,000.
      if (mPause) {
        bits = (8 * mVideoView.getDecodedDataSize()) / (mPauseStartTime - mPausedTime - mStartTime);
      } else {
        bits = (8 * mVideoView.getDecodedDataSize()) / (System.currentTimeMillis() - mPausedTime - mStartTime);
      }
      info = mVideoView.getStreamQosInfo();
    }
  }

  /**
   * Hex-encodes the MD5 digest of the string's bytes in the platform default charset. A byte below
   * 0x10 gets a leading "0", so 0x0a becomes "0a" and the result is always 32 characters.
   */
  private String md5(String string) {
    byte[] hash;
    try {
      hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("Huh, MD5 should be supported?", e);
    }
    StringBuilder hex = new StringBuilder(hash.length * 2);
    for (byte b : hash) {
      if ((b & 0xFF) < 0x10) {
        hex.append("0");
      }
      hex.append(Integer.toHexString(b & 0xFF));
    }
    return hex.toString();
  }

  private void videoPlayEnd() {
    // Ending only pauses the player; releasing it is left to onDestroy or exitBy2Click.
    mVideoView.pause();
  }

  ImageView mOperationBg;
  ImageView mOperationPercent;
  private AudioManager mAudioManager;
    private int mMaxVolume;
    /**
     * -1 means no base value captured yet. The first slide stores the current level, and later
     * slides add to that stored base because it is not reset.
     */
    private int mVolume = -1;
    private float mBrightness = -1f;

    private GestureDetector mGestureDetector;
    /**
     * Looked up lazily on the first scroll with two non-null events, then reused.
     */
    Display mDisplay;

    View mVolumeBrightnessLayout;

    /**
     * Reads the music stream maximum once; onVolumeSlide scales and clamps against it.
     */
    private void initGuesture() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
    }

  @Override
  public void onClick(View v) {
    // Every button click pushes the panel auto-hide back to three seconds later.
    mHandler.removeMessages(HIDDEN_SEEKBAR);
    Message msg = new Message();
    msg.what = HIDDEN_SEEKBAR;
    mHandler.sendMessageDelayed(msg, 3000);
    switch (v.getId()) {
      case R.id.img_finish:
        ToastUtils.openToast(RecordVideoActivity.this, "finish", Toast.LENGTH_SHORT);
        break;
      case R.id.img_share:
        ToastUtils.openToast(RecordVideoActivity.this, "share", Toast.LENGTH_SHORT);
        break;
      case R.id.btn_rotate_player:
        // mClick tells the orientation listener that a button request is in force, so a sensor
        // reading from the old position does not undo it at once. mClickLand or mClickPort is
        // cleared to record which way the button turned the screen.
        mClick = true;
        if (mIsLand == false) {
          RecordVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          mIsLand = true;
          mClickLand = false;
        } else {
          RecordVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          mIsLand = false;
          mClickPort = false;
        }
        break;
        default:break;
    }
  }

  /**
   * Reports taps and scrolls from the texture view; only a confirmed single tap changes what is
   * shown.
   */
  private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      Log.e("onScroll", "onSingleTapUp");
      return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
      // Returning true on down makes onTouch return true for ACTION_DOWN, so the view keeps
      // receiving the rest of the gesture.
      Log.e("onScroll", "onDown");
      return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      Log.e("onScroll", "onSingleTapConfirmed");
      // Flips visibility and shows the panel set for the current orientation. Showing posts a hide
      // three seconds later; hiding cancels any pending hide.
      mPlayerPanelShow = !mPlayerPanelShow;
      if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation) {
        if (mPlayerPanelShow) {
          mPlayerPanel.setVisibility(View.VISIBLE);
          toppanel.setVisibility(View.VISIBLE);
          mPlayerPanelHorizontal.setVisibility(View.GONE);
          Message msg = new Message();
          msg.what = HIDDEN_SEEKBAR;
          mHandler.sendMessageDelayed(msg, 3000);
        } else {
          mPlayerPanel.setVisibility(View.GONE);
          toppanel.setVisibility(View.GONE);
          mHandler.removeMessages(HIDDEN_SEEKBAR);
        }
      } else {
        if (mPlayerPanelShow) {
          mPlayerPanelHorizontal.setVisibility(View.VISIBLE);
          mPlayerPanel.setVisibility(View.GONE);
          toppanel.setVisibility(View.VISIBLE);

          Message msg = new Message();
          msg.what = HIDDEN_SEEKBAR;
          mHandler.sendMessageDelayed(msg, 3000);
        } else {
          mPlayerPanelHorizontal.setVisibility(View.GONE);
          toppanel.setVisibility(View.GONE);
          mHandler.removeMessages(HIDDEN_SEEKBAR);
        }
      }
      return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
      Log.e("onScroll", "onDoubleTap");
      // Consuming the double tap means no confirmed single tap is reported for it, so the panels
      // stay as they are.
      return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      Log.e("onScroll", "onScroll......");
      boolean scroll;
      // If either event is null, the scroll is reported as handled without further work.
      if (e1 != null && e2 != null) {
        float deltaX = e2.getX() - e1.getX(), deltaY = e2.getY() - e1.getY();

        float mOldX = e1.getX();
        float mOldY = e1.getY();
        int mScrollY = (int) e2.getRawY();
        if (mDisplay == null) {
          mDisplay = RecordVideoActivity.this.getWindowManager()
                  .getDefaultDisplay();
        }
        int mScreenWidth = mDisplay.getWidth();
        int mScreenHeight = mDisplay.getHeight();

        if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(distanceX) < 20.0F) {
          scroll = super.onScroll(e1, e2, distanceX,
                        distanceY);
        } else {
          scroll = super.onScroll(e1, e2, distanceX,
              distanceY);
        }
      } else {
        Log.e("onScroll","get MotionEvent value null");
        scroll = true;
      }
      return scroll;


    }

  }

    private void onVolumeSlide(float percent) {
        // The drag fraction is scaled by 0.8 and small non-zero values are pushed to plus or minus
        // 0.1 so that a slight drag still changes the volume. For example, max 15, base 5 and
        // percent 0.5 give 0.4, then 5 + 6 = 11, clamped to the range 0 to 15.
        percent = (float) (percent * 0.8);
        if ((percent < 0.1) && (percent > 0.0F))
            percent = 0.1f;
        if ((percent > -0.1) && (percent < 0.0F))
            percent = -0.1f;
        if (this.mVolume == -1) {
            this.mVolume = this.mAudioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            if (this.mVolume < 0)
                this.mVolume = 0;
            mOperationBg.setImageResource(R.mipmap.video_volumn_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        int volume = (int) (this.mMaxVolume * percent) + this.mVolume;
        if (volume > this.mMaxVolume)
            volume = this.mMaxVolume;
        else if (volume < 0)
            volume = 0;
        this.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        ViewGroup.LayoutParams layoutParams = mOperationPercent.getLayoutParams();
        // The indicator width is a share of the full bar: a 300-pixel bar at volume 11 of 15 gets
        // 220.
        layoutParams.width = findViewById(R.id.operation_full).getLayoutParams().width
                * volume
                / mMaxVolume;
        mOperationPercent.setLayoutParams(layoutParams);
    }

    private void onBrightnessSlide(float percent) {
        percent = (float) (percent * 0.5);
        Log.e("gestureTest", "percent=" + percent);
        if (mBrightness < 0) {
            // The window's screenBrightness is negative when it follows the system setting, so any
            // value at or below zero starts from 0.01.
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.01f;
            else if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            mOperationBg.setImageResource(R.drawable.video_brightness_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams windowParams = getWindow()
                .getAttributes();
        // The slide is halved and added to the base, then clamped between 0.01 and 1. For example,
        // base 0.4 with percent 0.6 gives 0.4 + 0.3 = 0.7, and the indicator becomes 70 percent of
        // the full bar width.
        windowParams.screenBrightness = mBrightness + percent;
        Log.e("gestureTest","mBrightness = "+mBrightness);
        if (windowParams.screenBrightness > 1.0f)
            windowParams.screenBrightness = 1.0f;
        else if (windowParams.screenBrightness <= 0.01f)
            windowParams.screenBrightness = 0.01f;
        getWindow().setAttributes(windowParams);
        ViewGroup.LayoutParams percentParams = mOperationPercent.getLayoutParams();
        percentParams.width = (int) (findViewById(R.id.operation_full).getLayoutParams().width * windowParams.screenBrightness);
        mOperationPercent.setLayoutParams(percentParams);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Returns what the detector reports; because onDown returns true, every gesture that starts
      // on the view is consumed.
      return mGestureDetector.onTouchEvent(event);
    }


  interface OnClickOrientationListener {
    void landscape();

    void portrait();
  }

  private OrientationEventListener mOrientationListener;
  /**
   * mIsLand records whether landscape was last requested; mIsLandNormal and mIsLandReverse record
   * which landscape.
   */
  private boolean mIsLand = false;
  private boolean mIsLandReverse = false;
  private boolean mIsLandNormal = false;
  /**
   * Set when the rotate button is pressed and cleared once the sensor reading agrees with the
   * button's choice.
   */
  private boolean mClick = false;
  /**
   * Both flags start true and are cleared only by the rotate button, so the sensor guards block
   * only right after a button press.
   */
  private boolean mClickLand = true;
  private boolean mClickPort = true;


  public boolean isScrolled = false;
  private int pss;

  /**
   * Called from next(), and uses the application context for the sensor listener. onDestroy
   * disables it.
   */
  private final void startListener() {
    mOrientationListener = new OrientationEventListener(BaseApplication.getApplication()) {
      @Override
      public void onOrientationChanged(int rotation) {
        Log.e("rotation", rotation + "");
        // Readings between 0 and 30 or at least 330 count as portrait, 230 to 310 as landscape,
        // and 45 to 135 as reverse landscape. Readings in the gaps, including -1 for a flat
        // device, change nothing. Example: the button turns an upright phone to landscape;
        // readings near 0 fail the guard and are ignored; turning the phone to about 270 clears
        // mClick, and the sensor takes control again.
        if (((rotation >= 0) && (rotation <= 30)) || (rotation >= 330)) {
          if (mClick == true) {
            if (mIsLand == false || mClickLand) {
              mClickPort = true;
              mClick = false;
              mIsLand = false;
            }
          } else {
            // Without a pending button request, a portrait reading returns to portrait only if
            // landscape was last requested.
            if (mIsLand == true) {
              RecordVideoActivity.this
                  .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
              mIsLand = false;
              mClick = false;
            }
          }

        } else if (((rotation >= 230) && (rotation <= 310))) {
          if (mClick == true) {
            if (mIsLand == true || mClickPort) {
              mClickLand = true;
              mClick = false;
              mIsLand = true;
              mIsLandNormal = false;
              mIsLandReverse = false;
            }
          } else {
            // A request is made only when the screen is not already in normal landscape, so
            // repeated readings in this range do not request it again.
            if (mIsLand == false || mIsLandNormal == false) {
              RecordVideoActivity.this
                  .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
              mIsLandNormal = true;
              mIsLandReverse = false;
              mIsLand = true;
              mClick = false;
            }
          }
        } else if (((rotation >= 45) && (rotation <= 135))) {
          if (mClick == true) {
            if (mIsLand == true || mClickPort) {
              mClickLand = true;
              mClick = false;
              mIsLand = true;
            }
          } else {
            // Same as the normal case, but for reverse landscape, and it clears mIsLandNormal so a
            // later turn back can request normal landscape again.
            if (mIsLand == false || mIsLandReverse == false) {
              RecordVideoActivity.this
                  .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
              mIsLandNormal = false;
              mIsLandReverse = true;
              mIsLand = true;
              mClick = false;
            }
          }
        }
      }
    };
    mOrientationListener.enable();
  }

}
