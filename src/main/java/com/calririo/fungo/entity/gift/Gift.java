/*
 * Gift catalogue entry: identity, display text and image, tag, price, type, experience and effect
 * flags.
 */
package com.calririo.fungo.entity.gift;

public class Gift {
    public String name;
    public String desc;
    public String img;
    public String tag;
    public int gid;
    public int price;
    public int type;
    public int special;
    public int exp;
    public int track_type;//1:礼物特效；2:点灯礼物
}
