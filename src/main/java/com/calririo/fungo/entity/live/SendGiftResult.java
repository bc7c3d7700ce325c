/*
 * Result of sending a gift: balance, total, count, level, and monster and passthrough fields.
 */
package com.calririo.fungo.entity.live;

public class SendGiftResult {
    public int balance;
    public int total;
    public int cnt;
    public int level;
    public int monster_state;
    public String monster_url;
    public String passthrough;
}
