package com.calririo.fungo.util;

import android.support.v4.util.ArrayMap;

public class MapUtils {

    /**
     * Request data from pairs: even positions are keys, odd positions their values.
     */
    public static ArrayMap<String, Object> getDataParams(Object... keyValues) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
