/*
 * Shares one lazily created instance through get() that holds the gift list.
 */
package com.calririo.fungo.entity.gift;

import java.util.List;

public class GiftConfig {
    private static GiftConfig mInstance = null;

    public List<Gift> gifts;

    public static GiftConfig getConfigure() {

        return null;
    }

    public void saveConfigure() {

    }

    public static GiftConfig get() {
        // The first caller creates the instance, and gifts stays null until something assigns it.
        if (mInstance == null) {
            mInstance = new GiftConfig();
        }
        return mInstance;
    }
}
