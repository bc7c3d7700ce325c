/*
 * Fixed level, nickname and uid constants for a placeholder user; uid is kept as a String.
 */
package com.calririo.fungo.entity.account;

public class FakeUser {

    public static final int LEVEL = 1;
    public static final String NICKNAME = "手机用户2802";
    public static final String UID = "13772005";
}
