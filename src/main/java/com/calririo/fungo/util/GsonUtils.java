/*
 * Converts objects to and from JSON through one shared Gson instance.
 */
package com.calririo.fungo.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for empty or malformed json.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            // Any JsonParseException, including a syntax error, is swallowed here; other
            // exceptions still propagate.
            return null;
        }
    }
}
