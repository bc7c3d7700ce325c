/*
 * Static helpers that read and write single values in the app-private preferences file named by
 * SPKeys.PREF_FILE_NAME, opening it again from the given Context on every call. Writes go through
 * an Editor and commit synchronously, and reads fall back to a default when the key is absent. A
 * null context turns most calls into no-ops that return false or 0, but read(Context, String)
 * dereferences it directly.
 */
package com.calririo.fungo.data.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SPHelper {

    /**
     * Stores a string under tagname and commits synchronously; the result is true whenever context
     * is non-null, because commit's own return value is not checked.
     */
    public static boolean write(Context context, String string, String tagname) {
        boolean isSuccess = false;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(tagname, string);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * Boolean variant of the same commit path; readBoolean gets it back, giving false when it is
     * absent.
     */
    public static boolean write(Context context, boolean sign, String tagname) {
        boolean isSuccess = false;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(tagname, sign);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }

    public static boolean write(Context context, int value, String tagname) {
        boolean isSuccess = false;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(tagname, value);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }

    public static boolean write(Context context, long value, String tagname) {
        boolean isSuccess = false;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(tagname, value);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * Same as write(Context, String, String) but with the tag name first and no result.
     */
    public static void setString(Context context, String tagName, String str) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(tagName, str);
            editor.commit();
        }
    }

    /**
     * Needs a non-null context, which is dereferenced without a check; an absent key yields the
     * empty string.
     */
    public static String read(Context context, String tagname) {
        SharedPreferences preferences = context.getSharedPreferences(
                SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

        return preferences.getString(tagname, "");
    }

    /**
     * Both an absent key and a null context yield false.
     */
    public static boolean readBoolean(Context context, String tagname) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

            return preferences.getBoolean(tagname, false);
        } else {
            return false;
        }
    }

    /**
     * With a null context the result is false, not defValue; a null defValue throws
     * NullPointerException when it is unboxed for getBoolean.
     */
    public static boolean readBoolean(Context context, String tagname, Boolean defValue) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

            return preferences.getBoolean(tagname, defValue);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for an absent key or a null context; a value stored under tagname as another type
     * makes getInt throw ClassCastException.
     */
    public static int readInt(Context context, String tagname) {
        int value = 0;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

            value = preferences.getInt(tagname, 0);
        }
        return value;
    }

    /**
     * A null context returns 0 rather than defaultValue.
     */
    public static int readInt(Context context, String tagname, int defaultValue) {
        int value = 0;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);
            value = preferences.getInt(tagname, defaultValue);
        }
        return value;
    }

    public static long readLong(Context context, String tagname) {
        // Delegates with 0 as the default, so an absent key and a null context both give 0.
        return  readLong(context,tagname,0);
    }

    public static long readLong(Context context, String tagname, long defaultValue) {
        long value = 0;
        if (context == null) {
            return value;
        }
        SharedPreferences preferences = context.getSharedPreferences(
                SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);
        value = preferences.getLong(tagname, defaultValue);
        return value;
    }

    /**
     * Deletes tagname and commits synchronously; true means only that context was non-null.
     */
    public static boolean remove(Context context, String tagname) {
        boolean isSuccess = false;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(
                    SPKeys.PREF_FILE_NAME, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(tagname);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }
}
