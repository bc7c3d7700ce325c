/*
 * Common reply envelope with an error number, a description, and a JSON payload left unparsed for
 * the caller.
 */
package com.calririo.fungo.data.http.base;

import com.google.gson.JsonElement;

public class BaseEntity {
    public int errno;
    public String desc;
    public JsonElement data;

    @Override
    public String toString() {
        return "BaseEntity{" +
                "errno=" + errno +
                ", desc='" + desc + '}';
    }
}
