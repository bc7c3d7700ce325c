/*
 * Subtype codes for Message.subType; both Message factories set COMMON.
 */
package com.calririo.fungo.entity.chat;

public abstract class IMsgSubType {
    public static final int COMMON = 1;
    public static final int LIGHT = 2;
    public static final int NOTIFY = 3;
    public static final int RED_PACKET = 4;
}
