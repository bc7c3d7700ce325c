/*
 * Room settings with field defaults: gift interval 1, gift and comment 1, star 50, share interval
 * 300 (5 × 60) and camera 0.
 */
package com.calririo.fungo.entity.gift;

public class RoomConfig {
    public HeartImg heart;
    public int giftinterval = 1;
    public String notice = "小爱直播提倡绿色文明直播，网警24小时在线巡查，直播内容涉及吸烟、低俗、色情、暴露等都将直接封号。";
    public String title = "";
    public int gift = 1;
    public int comment = 1;
    public int star = 50;
    public long shareinterval = 5 * 60;
    public int camera = 0;

}
