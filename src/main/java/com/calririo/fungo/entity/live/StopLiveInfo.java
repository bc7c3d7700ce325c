/*
 * End-of-live summary: duration, experience, fans and total counts.
 */
package com.calririo.fungo.entity.live;

public class StopLiveInfo {
    public int duration;
    public int exp;
    public int fans;
    public int total;
}
