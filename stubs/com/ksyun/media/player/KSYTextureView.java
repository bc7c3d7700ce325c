/*
 * Stand-in for com.ksyun.media.player.KSYTextureView from the KSYun player SDK (libksyplayer.jar,
 * not served), the video view of LivePullActivity and RecordVideoActivity. It is a plain
 * FrameLayout that opens, decodes and draws nothing: it keeps the player's state (data source,
 * prepared, playing, position) and fires the callbacks the app waits for on the main thread.
 * prepareAsync reports onPrepared when a data source is set and onError when not; release stops
 * everything and drops the callbacks still pending.
 */
package com.ksyun.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ksyun.media.player.misc.KSYQosInfo;

import java.io.IOException;

public class KSYTextureView extends FrameLayout implements IMediaPlayer {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private String mDataSource;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mPosition;

    private int mVideoScalingMode = KSYMediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private KSYMediaPlayer.KSYDecodeMode mDecodeMode = KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO;
    private boolean mScreenOnWhilePlaying;
    private float mBufferTimeMax;
    private int mPrepareTimeout;
    private int mReadTimeout;
    private boolean mInBackground;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    public KSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(String path) throws IOException {
        mDataSource = path;
    }

    public void prepareAsync() {
        final boolean hasSource = mDataSource != null && mDataSource.length() > 0;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrepared = hasSource;
                if (hasSource) {
                    if (mOnPreparedListener != null)
                        mOnPreparedListener.onPrepared(KSYTextureView.this);
                } else if (mOnErrorListener != null) {
                    mOnErrorListener.onError(KSYTextureView.this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    public void start() {
        if (!mPrepared)
            return;
        mPlaying = true;
        if (mScreenOnWhilePlaying)
            setKeepScreenOn(true);
    }

    public void pause() {
        mPlaying = false;
        if (mScreenOnWhilePlaying)
            setKeepScreenOn(false);
    }

    public void stop() {
        pause();
        mPrepared = false;
        mPosition = 0;
    }

    public void release() {
        stop();
        mMainHandler.removeCallbacksAndMessages(null);
        mDataSource = null;
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(long msec) {
        mPosition = msec;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnSeekCompleteListener != null)
                    mOnSeekCompleteListener.onSeekComplete(KSYTextureView.this);
            }
        });
    }

    public long getCurrentPosition() {
        return mPosition;
    }

    /** Nothing is decoded, so the length is not known. */
    public long getDuration() {
        return 0;
    }

    /** Nothing is decoded. */
    public long getDecodedDataSize() {
        return 0;
    }

    /** Nothing is decoded, so there is no picture size. */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    /** The host of the data source; null when none is set. */
    public String getServerAddress() {
        if (mDataSource == null)
            return null;
        return Uri.parse(mDataSource).getHost();
    }

    /** No connection is made, so once prepared the meta holds no timings; null before. */
    public Bundle getMediaMeta() {
        return mPrepared ? new Bundle() : null;
    }

    /** No stream is read, so there are no quality figures. */
    public KSYQosInfo getStreamQosInfo() {
        return null;
    }

    public String getVersion() {
        return "stand-in";
    }

    public void setVideoScalingMode(int mode) {
        mVideoScalingMode = mode;
    }

    public void setDecodeMode(KSYMediaPlayer.KSYDecodeMode decodeMode) {
        mDecodeMode = decodeMode;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        mScreenOnWhilePlaying = screenOn;
    }

    public void setBufferTimeMax(float seconds) {
        mBufferTimeMax = seconds;
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
        mPrepareTimeout = prepareTimeout;
        mReadTimeout = readTimeout;
    }

    public void runInBackground(boolean flag) {
        mInBackground = true;
    }

    public void runInForeground() {
        mInBackground = false;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
