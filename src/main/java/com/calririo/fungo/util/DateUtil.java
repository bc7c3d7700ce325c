package com.calririo.fungo.util;

import java.util.Date;

public class DateUtil {

    /**
     * Whole minutes from date until now; negative for a date in the future.
     */
    public static long getIntervalTimeMinutes(Date date) {
        return (System.currentTimeMillis() - date.getTime()) / (60 * 1000);
    }
}
