/*
 * Serializable precheck values: height, width, bitrate and fps, a parallel z-prefixed set, plus
 * beauty and goods values.
 */
package com.calririo.fungo.entity.live;

import java.io.Serializable;

public class LivePrecheckInfo implements Serializable {
    public int height;
    public int width;
    public int bitrate;
    public int fps;
    public int zheight;
    public int zwidth;
    public int zbitrate;
    public int zfps;

    public int beauty;
    public int zbeauty;
    public int goods;
}
