/*
 * Stand-in for com.ksyun.media.player.misc.KSYQosInfo from the KSYun player SDK (libksyplayer.jar,
 * not served). The app only keeps it in a field and reads no member, so it carries no figures.
 */
package com.ksyun.media.player.misc;

public class KSYQosInfo {
}
