/*
 * onCreate first builds a one-page pager and takes the tab bar from it, then configures the KSY
 * texture view: it registers the listeners, sets the data source from the intent and calls
 * prepareAsync, and playback begins only once onPrepared fires. A player error shows a toast and
 * closes the activity. The lifecycle callbacks send the player to the background on pause, bring
 * it back to the foreground on resume and release it on destroy.
 */
package com.calririo.fungo.player.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.calririo.fungo.R;
import com.calririo.fungo.player.live.preview.PreviewFragment;
import com.calririo.fungo.ui.adapter.VideoFragmentAdapter;
import com.calririo.fungo.ui.base.BaseActivity;
import com.calririo.fungo.ui.base.BaseFragment;
import com.calririo.fungo.ui.widget.helper.MyTabLayout;
import com.calririo.fungo.util.ToastUtils;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Live TV player: plays the "path" extra and shows the channel's program list (PreviewFragment)
 * in its tab bar.
 */
public class LiveVideoActivity extends BaseActivity {
  KSYTextureView mVideoView;
  ViewPager videoTotalVpager;
  MyTabLayout mTabs;
  ArrayList<String> mTitles = new ArrayList<>();
  List<BaseFragment> mFragmentList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.live_player);

    mTabs = (MyTabLayout) findViewById(R.id.tabs);
    // Fixed mode spreads the tabs evenly across the bar instead of letting them scroll.
    mTabs.setTabMode(TabLayout.MODE_FIXED);
    videoTotalVpager = (ViewPager) findViewById(R.id.video_pager);
    mTitles.add(getString(R.string.tv_preview));
    mFragmentList.add(new PreviewFragment());
    videoTotalVpager.setAdapter(new VideoFragmentAdapter(getSupportFragmentManager(), mTitles, mFragmentList));
    // This follows setAdapter so the tab bar is built from the adapter's single title.
    mTabs.setupWithViewPager(videoTotalVpager);

    mVideoView = (KSYTextureView) findViewById(R.id.texture_view);
    // Both listeners are set before the data source and prepareAsync, so neither callback can fire
    // with nothing listening.
    mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(IMediaPlayer mp) {
        mVideoView.setVideoScalingMode(KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        mVideoView.start();
      }
    });
    mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(IMediaPlayer mp, int what, int extra) {
        ToastUtils.openToast(LiveVideoActivity.this, "播放器出错：Error" + what, Toast.LENGTH_SHORT);
        finish();
        return false;
      }
    });
    // A missing or failed path only prints the stack trace; prepareAsync still runs below.
    try {
      mVideoView.setDataSource(getIntent().getStringExtra("path"));
    } catch (IOException e) {
      e.printStackTrace();
    }
    mVideoView.prepareAsync();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mVideoView.runInBackground(true);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mVideoView.runInForeground();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mVideoView.release();
  }
}
