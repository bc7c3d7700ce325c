/*
 * Instance version of the preference helpers: each subclass names the file through
 * getSharedPreferencesFileName, and every read or write reopens that file in private mode from the
 * stored Context. Writes commit synchronously and report true whenever the Context is non-null,
 * while reads return a fixed fallback when the key is missing. A null Context turns most calls
 * into no-ops that return false or 0, but read(String) dereferences it and so needs a non-null
 * Context.
 */
package com.calririo.fungo.data.sp.abstractlayer;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class BaseSharedPreferencesHelper {
    /**
     * Kept for the lifetime of the helper; the constructor accepts null, which most methods
     * tolerate.
     */
    private Context mContext;

    public BaseSharedPreferencesHelper(Context context){
        this.mContext=context;
    }

    /**
     * Commits synchronously on the calling thread; commit's boolean is not consulted, so true
     * means only that mContext was set.
     */
    public boolean write(String string, String tagname) {
        boolean isSuccess = false;
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                   getSharedPreferencesFileName(), Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(tagname, string);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }

    public boolean write(boolean sign, String tagname) {
        boolean isSuccess = false;
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                    getSharedPreferencesFileName(), Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(tagname, sign);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }

    public boolean write(int value, String tagname) {
        boolean isSuccess = false;
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                    getSharedPreferencesFileName(), Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(tagname, value);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }

    public boolean write(long value, String tagname) {
        boolean isSuccess = false;
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                    getSharedPreferencesFileName(), Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(tagname, value);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * Same as write(String, String) but with the key first and no result.
     */
    public void setString(String tagName, String str) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                    getSharedPreferencesFileName(), Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(tagName, str);
            editor.commit();
        }
    }

    /**
     * An absent key yields the empty string; a null mContext throws NullPointerException here.
     */
    public String read(String tagname) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                getSharedPreferencesFileName(), Context.MODE_PRIVATE);

        return preferences.getString(tagname, "");
    }

    public boolean readBoolean(String tagname) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                    getSharedPreferencesFileName(), Context.MODE_PRIVATE);

            return preferences.getBoolean(tagname, false);
        } else {
            return false;
        }
    }

    /**
     * A null mContext gives false regardless of defValue, and a null defValue throws when it is
     * unboxed for getBoolean.
     */
    public boolean readBoolean(String tagname, Boolean defValue) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                    getSharedPreferencesFileName(), Context.MODE_PRIVATE);

            return preferences.getBoolean(tagname, defValue);
        } else {
            return false;
        }
    }

    /**
     * Zero covers both an absent key and a null mContext, so callers cannot tell either apart from
     * a stored 0.
     */
    public int readInt(String tagname) {
        int value = 0;
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                    getSharedPreferencesFileName(), Context.MODE_PRIVATE);

            value = preferences.getInt(tagname, 0);
        }
        return value;
    }

    /**
     * With a null mContext the result is 0, not defaultValue.
     */
    public int readInt(String tagname, int defaultValue) {
        int value = 0;
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                    getSharedPreferencesFileName(), Context.MODE_PRIVATE);
            value = preferences.getInt(tagname, defaultValue);
        }
        return value;
    }

    public long readLong(String tagname) {
        return  readLong(tagname,0);
    }

    /**
     * Returns 0 early on a null mContext; otherwise defaultValue stands in for a missing key, and
     * a key stored as another type makes getLong throw ClassCastException.
     */
    public long readLong(String tagname, long defaultValue) {
        long value = 0;
        if (mContext == null) {
            return value;
        }
        SharedPreferences preferences = mContext.getSharedPreferences(
                getSharedPreferencesFileName(), Context.MODE_PRIVATE);
        value = preferences.getLong(tagname, defaultValue);
        return value;
    }

    /**
     * Removes the key and commits synchronously; true reflects only a non-null mContext.
     */
    public boolean remove(String tagname) {
        boolean isSuccess = false;
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(
                    getSharedPreferencesFileName(), Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(tagname);
            editor.commit();
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * Called on every access, so a name that changed between calls would split reads and writes
     * across different files.
     */
    protected abstract String getSharedPreferencesFileName();
}
