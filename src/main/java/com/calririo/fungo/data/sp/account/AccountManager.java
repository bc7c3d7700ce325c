/*
 * Keeps the logged-in user's Account in a process-wide singleton, loaded from the default
 * SharedPreferences when the instance is created. updateAccount sets one field in memory, then
 * stores it unless the value is empty or zero. logout clears the file and reloads, leaving empty
 * strings and zeros.
 */
package com.calririo.fungo.data.sp.account;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.calririo.fungo.app.BaseApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 1.保存用户登录信息到sp
 * 2.get/set/更新 本地账户信息
 */

public class AccountManager {

    /**
     * logout replaces this object, so a reference obtained earlier from getAccount no longer sees
     * updates made after a logout.
     */
    private static Account mAccount=null;
    private static SharedPreferences mSpf;

    /**
     * 账户信息项及其在sp中的键名
     */
    public enum NameKey {
        TOKEN(0, "token"),
        NET_ID(1, "netid"),
        NET_TOKEN(2, "nettoken"),
        USER_ICON_URL(3,"userIconUrl"),
        NICK_NAME(4,"nickName"),
        UID(5,"uid"),
        USR_LEVEL(6,"usr_level");

        private int id;
        private String name;

        NameKey(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
    }

    /**
     * Holder class: the instance is created on the first access to getInstance, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingleHelper {
        public static AccountManager instance = new AccountManager();
    }

    /**
     * 构造方法：初始化SharedPreferences
     *           初始化mAccount
     */
    private AccountManager() {
        // Uses the default preferences file, not the one SPHelper writes, so logout's clear does
        // not touch SPHelper's keys.
        mSpf = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getApplication());
        mAccount=getAccountFromCache();
    }

    public static AccountManager getInstance() {
        return SingleHelper.instance ;
    }

    /**
     *  从内存中获取用户信息
     */
    public synchronized  Account getAccount(){
        return mAccount;
    }

    /**
     * @param v 值类型 String、Integer、Boolean、Long
     * @description 更新用户信息，更新本地账户信息，并更新到sp
     */
    public synchronized void updateAccount(NameKey key, Object v) {
        // The value type must match the key, String for the text keys and Integer for UID and
        // USR_LEVEL, or the cast in updateAccountItem throws ClassCastException; for example UID
        // with 5L fails.
        updateAccountItem(key, v);
        saveAccountItem(mSpf.edit(), key, v);
    }

    private void updateAccountItem(NameKey key, Object v){
        switch (key){
            case TOKEN:
                mAccount.token= (String) v;
                break;

            case NET_ID:
                mAccount.netid= (String) v;
                break;

            case NET_TOKEN:
                mAccount.nettoken= (String) v;
                break;

            case USER_ICON_URL:
                mAccount.userIconUrl= (String) v;
                break;

            case NICK_NAME:
                mAccount.nickName= (String) v;
                break;

            case UID:
                mAccount.uid= (int)v;
                break;

            case USR_LEVEL:
                mAccount.usrLevel= (int)v;
                break;
        }
    }

    /**
     * Not synchronized; it reads whatever token mAccount holds, so it is true only after a
     * non-empty token was set or loaded.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(mAccount.token);
    }

    public synchronized void logout() {

        mAccount.token="";

        SharedPreferences.Editor editor=mSpf.edit();
        // Removes every key in the default preferences file, not only the account keys; the reload
        // below then yields empty strings and zeros.
        editor.clear();
        editor.commit();
        mAccount=getAccountFromCache();
    }

    /**
     * map进行遍历
     * @param map
     */
    private void saveAccount2Cache(HashMap<NameKey,Object> map){
        if(map!=null&&!map.isEmpty()){
            Set<NameKey> keys = map.keySet();
            Iterator<NameKey> keyIterator = keys.iterator();
            SharedPreferences.Editor editor = mSpf.edit();

            while (keyIterator.hasNext()){
                NameKey key = keyIterator.next();
                Object value = map.get(key);
            }
        }
    }

    /**
     * Writes asynchronously via apply and skips empty strings and zero ints, so for example
     * updateAccount(NICK_NAME, "") empties the nickname in memory while the stored one survives
     * and returns on the next load.
     */
    private void saveAccountItem(SharedPreferences.Editor editor,NameKey key, Object v){
        if(v instanceof String){
            if(needCache(key, (String) v)){
                editor.putString(key.getName(), (String) v);
            }
        }else if(v instanceof Integer){
            if(needCache(key, (Integer) v)){
                editor.putInt(key.getName(), (Integer) v);
            }
        }else if(v instanceof Boolean){
            editor.putBoolean(key.getName(),(Boolean)v);
        }else if(v instanceof Long){
            if(needCache(key, (Long) v))
                editor.putLong(key.getName(), (Long) v);
        }
        editor.apply();
    }

    /**
     * True except for an empty or null value under one of the five string keys.
     */
    private boolean needCache(NameKey key, String value){
        boolean result = true;
        switch (key) {
            case TOKEN:
            case NET_ID:
            case NET_TOKEN:
            case USER_ICON_URL:
            case NICK_NAME:
                if (TextUtils.isEmpty(value)) {
                    result = false;
                }
                break;

        }
        return result;
    }

    /**
     * Refuses 0 for UID and USR_LEVEL, keeping the stored value when 0 is passed.
     */
    private boolean needCache(NameKey key, int value){
        boolean result = true;
        switch (key) {
            case UID:
            case USR_LEVEL:
                if(value==0){
                    result = false;
                }
                break;
        }
        return result;
    }

    /**
     * Long values are always stored.
     */
    private boolean needCache(NameKey key, long value){
        key.ordinal();
        return true;
    }

    /**
     * 从本地缓存获取Account实体
     */
    private Account getAccountFromCache(){
        // Missing keys default to empty strings and 0, the same state logout leaves behind.
        Account account = new Account();
        account.token = mSpf.getString(NameKey.TOKEN.getName(), "");
        account.netid = mSpf.getString(NameKey.NET_ID.getName(), "");
        account.nettoken = mSpf.getString(NameKey.NET_TOKEN.getName(), "");
        account.userIconUrl = mSpf.getString(NameKey.USER_ICON_URL.getName(), "");
        account.nickName = mSpf.getString(NameKey.NICK_NAME.getName(), "");
        account.uid = mSpf.getInt(NameKey.UID.getName(), 0);
        account.usrLevel = mSpf.getInt(NameKey.USR_LEVEL.getName(), 0);
        return account;
    }

}
