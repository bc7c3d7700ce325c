/*
 * Cache lifetimes in seconds, built from the minute, hour and day units; for example SHORT = 30 ×
 * 3600 = 108000 and LONG = 3 × 86400 = 259200.
 */
package com.calririo.fungo.data.http.retrofit;

public class CacheTime {
    /**
     * 不进行缓存
     */
    public static final int NOT_CACHE = 0;

    /**
     * 短时间,30个小时
     */
    public static final int SHORT = CacheTime.AN_HOURE * 30;


    /**
     * 默认4小时
     */
    public static final int DEFAULT = CacheTime.AN_HOURE * 4;


    /**
     * 中等时间
     */
    public static final int MID = CacheTime.AN_HOURE * 8;

    /**
     * 长的时间
     */
    public static final int LONG = CacheTime.A_DAY * 3;

    /**
     * 缓存一分钟
     */
    public static final int A_MINUTE = 60;

    /**
     * 一小时
     */
    public static final int AN_HOURE = 60 * 60;

    /**
     * 一天
     */
    public static final int A_DAY = 24 * 60 * 60;


}
