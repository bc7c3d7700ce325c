/*
 * Stand-in for com.ksyun.media.player.KSYMediaPlayer from the KSYun player SDK (libksyplayer.jar,
 * not served). The app uses only its scaling-mode constants and the decode-mode enum; the playing
 * itself is in the KSYTextureView stand-in.
 */
package com.ksyun.media.player;

public class KSYMediaPlayer {

    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT = 1;
    // LivePullActivity passes the literal 2 for this mode.
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;

    public enum KSYDecodeMode {
        KSY_DECODE_MODE_AUTO
    }
}
