/*
 * Decodes standard Base64 text to bytes, using Android's default flags.
 */
package com.calririo.fungo.util;

import android.util.Base64;

public class Base64Util {

    public static byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.DEFAULT);
    }
}
