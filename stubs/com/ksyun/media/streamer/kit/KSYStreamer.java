/*
 * Stand-in for com.ksyun.media.streamer.kit.KSYStreamer from the KSYun streamer SDK (ksylive.jar,
 * not served), the camera, encoder and RTMP pusher of LivePushActivity. It captures, encodes and
 * sends nothing: it keeps the streamer's settings and state (previewing, streaming, audio only,
 * encode method) and reports on the main thread through its info listener, as the app's switch
 * reads the codes: 1000 when the camera preview starts, 0 when startStream opens the stream.
 * release stops everything and drops the reports still pending.
 */
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;

public class KSYStreamer {

    private static final int INFO_OPEN_STREAM_SUCCESS = 0;
    private static final int INFO_CAMERA_INIT_DONE = 1000;

    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }

    public interface OnErrorListener {
        void onError(int what, int msg1, int msg2);
    }

    /** The renderer the preview is drawn with; this stand-in draws nothing. */
    public static class GLRender {
    }

    /** Holds the image filter chosen for the renderer. */
    public static class ImgTexFilterMgt {
        private GLRender mRender;
        private int mFilter;

        public void setFilter(GLRender render, int filter) {
            mRender = render;
            mFilter = filter;
        }
    }

    private final Handler mMainHandler;
    private final GLRender mGLRender = new GLRender();
    private final ImgTexFilterMgt mImgTexFilterMgt = new ImgTexFilterMgt();

    private GLSurfaceView mDisplayPreview;
    private OnInfoListener mOnInfoListener;
    private OnErrorListener mOnErrorListener;

    private String mUrl;
    private float mPreviewFps;
    private float mTargetFps;
    private int mInitVideoKBitrate;
    private int mMaxVideoKBitrate;
    private int mMinVideoKBitrate;
    private int mAudioSampleRate;
    private int mAudioKBitrate;
    private int mPreviewResolution;
    private int mTargetResolution;
    private int mRotateDegrees;
    private int mEncodeMethod;
    private boolean mEnableImgBufBeauty;

    private boolean mPreviewing;
    private boolean mStreaming;
    private boolean mAudioOnly;
    private boolean mPaused;

    public KSYStreamer(Context context) {
        mMainHandler = new Handler(context.getMainLooper());
    }

    public void setDisplayPreview(GLSurfaceView view) {
        mDisplayPreview = view;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPreviewFps(float fps) {
        mPreviewFps = fps;
    }

    public void setTargetFps(float fps) {
        mTargetFps = fps;
    }

    public void setVideoKBitrate(int initVideoKBitrate, int maxVideoKBitrate, int minVideoKBitrate) {
        mInitVideoKBitrate = initVideoKBitrate;
        mMaxVideoKBitrate = maxVideoKBitrate;
        mMinVideoKBitrate = minVideoKBitrate;
    }

    public void setAudioSampleRate(int sampleRate) {
        mAudioSampleRate = sampleRate;
    }

    public void setAudioKBitrate(int kBitrate) {
        mAudioKBitrate = kBitrate;
    }

    public void setPreviewResolution(int resolution) {
        mPreviewResolution = resolution;
    }

    public void setTargetResolution(int resolution) {
        mTargetResolution = resolution;
    }

    public void setRotateDegrees(int degrees) {
        mRotateDegrees = degrees;
    }

    public void setEncodeMethod(int encodeMethod) {
        mEncodeMethod = encodeMethod;
    }

    public int getVideoEncodeMethod() {
        return mEncodeMethod;
    }

    public void setEnableImgBufBeauty(boolean enable) {
        mEnableImgBufBeauty = enable;
    }

    public GLRender getGLRender() {
        return mGLRender;
    }

    public ImgTexFilterMgt getImgTexFilterMgt() {
        return mImgTexFilterMgt;
    }

    public void startCameraPreview() {
        if (mPreviewing)
            return;
        mPreviewing = true;
        postInfo(INFO_CAMERA_INIT_DONE);
    }

    public void stopCameraPreview() {
        mPreviewing = false;
    }

    /** Opens the stream to the url set; false when there is none. */
    public boolean startStream() {
        if (mUrl == null || mUrl.length() == 0)
            return false;
        mStreaming = true;
        postInfo(INFO_OPEN_STREAM_SUCCESS);
        return true;
    }

    public boolean stopStream() {
        boolean wasStreaming = mStreaming;
        mStreaming = false;
        return wasStreaming;
    }

    public boolean isRecording() {
        return mStreaming;
    }

    public void setAudioOnly(boolean audioOnly) {
        mAudioOnly = audioOnly;
    }

    public void onResume() {
        mPaused = false;
    }

    public void onPause() {
        mPaused = true;
    }

    public void release() {
        stopStream();
        stopCameraPreview();
        mMainHandler.removeCallbacksAndMessages(null);
        mDisplayPreview = null;
        mOnInfoListener = null;
        mOnErrorListener = null;
    }

    private void postInfo(final int what) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnInfoListener != null)
                    mOnInfoListener.onInfo(what, 0, 0);
            }
        });
    }
}
