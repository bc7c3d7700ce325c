/*
 * Profile model for any user, plus static helpers that treat the JSON under the "user" preferences
 * key as the current session. Each static lookup rereads and parses that JSON through
 * getLocalUser, so edits not yet written with commit() are invisible to later calls. updateUser
 * and updateAvatar follow a load, modify, commit sequence.
 */
package com.calririo.fungo.entity.account;

import com.calririo.fungo.app.BaseApplication;
import com.calririo.fungo.data.sp.SPHelper;
import com.calririo.fungo.util.GsonUtils;
import com.calririo.fungo.util.Logger;
import com.calririo.fungo.util.StringUtils;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.Serializable;
import java.util.List;

public class User extends Verify implements Serializable {

    public static final int UNFOLLOW = 0;
    public static final int FOLLOW = 1;
    public static final int DEV = -1;
    /**
     * Overwritten on every getLocalUser call, so it holds only the most recent parse.
     */
    protected static LocalUser mUser;
    public String netid;
    public String nettoken;
    public int auth ;
    public int first;
    public long uid;
    public String share_url ;
    public String tnetid;
    public int balance;
    public int fancnt;
    public int followcnt;
    public int sex = -1;
    public String tag;
    public String tagurl;

    public int level;
    public String leveldetail;
    public int rank;
    public int sendexp;
    public int recvexp;
    public int nextexp;
    public int nextlevel;

    public List<Fan> fans ;
    public int hasfollow;
    public String location;
    public String nickname;
    public String head;
    public String signature;//签名
    public String openid;
    public int test;
    public long rid ;
    public int flag ;
    public int limit;
    public int onlive;
    public GuardBean guard ;
    public boolean is_certified;

    public boolean isLocal() {
        return isLocal(this);
    }

    public boolean hasfollow() {
        return hasfollow == FOLLOW;
    }

    public void hasfollow(boolean followed) {
        this.hasfollow = followed ? FOLLOW : UNFOLLOW;
    }

    // 是否已实名认证
    public boolean isIdentified() {
        return auth == IAuth.IS_AUTH;
    }

    /**
     * Any code other than MALE or FEMALE, including the -1 default, yields an empty string.
     */
    public String getSexString() {
        String sex = "";
        switch (this.sex) {
            case ISex.MALE:
                sex = "男";
                break;
            case ISex.FEMALE:
                sex = "女";
                break;
        }
        return sex;
    }

    /**
     * Unlike getSexString, unknown codes fall back to "male" here.
     */
    public String getSexGender() {
        String sex = "male";
        switch (this.sex) {
            case ISex.MALE:
                sex = "male";
                break;
            case ISex.FEMALE:
                sex = "female";
                break;
        }
        return sex;
    }

    /**
     * When parsing gives null, a blank LocalUser with uid 0 is cached and returned, which isLogin
     * and isLocal treat as signed out.
     */
    public static LocalUser getLocalUser() {
        mUser = GsonUtils.fromJson(SPHelper.read(BaseApplication.getApplication(), "user"),
                LocalUser.class);
        if (null == mUser) {
            mUser = new LocalUser();
        }
        return mUser;
    }

    public static long getLocalUid() {
        return getLocalUser().uid;
    }

    /**
     * Returns null unless both netid and nettoken are non-empty, so callers must check before
     * logging in with it.
     */
    public static LoginInfo getNimLoginInfo() {
        User user = getLocalUser();

        LoginInfo info = null;
        if (null != user && StringUtils.isNotEmpty(user.netid) && StringUtils.isNotEmpty(user.nettoken)) {
            Logger.i("yytian", user.netid);
            info = new LoginInfo(user.netid, user.nettoken);
        }
        return info;
    }

    public static boolean isLocal(User user) {
        return user == null ? false : isLocal(user.uid);
    }

    /**
     * uid 0 is rejected first, so a blank stored user never matches; otherwise stored uid 42
     * against argument 42 gives true.
     */
    public static boolean isLocal(long uid) {
        if (uid == 0) {
            return false;
        }

        User temp = getLocalUser();

        return temp != null && temp.uid == uid;
    }

    /**
     * Copies a fixed subset of profile fields onto the stored user and saves; tokens, netid, fans
     * and the rest keep their stored values. A null argument returns the stored user unchanged.
     */
    public static User updateUser(User user) {
        User temp = User.getLocalUser();

        if (null != user) {
            temp.uid = user.uid;
            temp.balance = user.balance;
            temp.nickname = user.nickname;
            temp.head = user.head;
            temp.fancnt = user.fancnt;
            temp.followcnt = user.followcnt;
            temp.sex = user.sex;
            temp.signature = user.signature;
            temp.auth = user.auth;
            temp.tag = user.tag;
            temp.tagurl = user.tagurl;
            temp.level = user.level;
            temp.nextlevel = user.nextlevel;
            temp.nextexp = user.nextexp;
            temp.sendexp = user.sendexp;
            temp.commit();
        }
        return temp;
    }

    public static User updateAvatar(String avatar) {
        User temp = User.getLocalUser();
        temp.head = avatar;

        temp.commit();
        return temp;
    }

    /**
     * Writes this object's full JSON over the "user" entry, so whichever instance commits last
     * wins.
     */
    public void commit() {
        SPHelper.write(BaseApplication.getApplication(), GsonUtils.toJson
                (this), "user");
    }

    /**
     * Only uid 0 counts as logged out here, so a negative uid passes, whereas
     * LocalUser.notLoginOrVisitor rejects it.
     */
    public static boolean isLogin() {
        User user = User.getLocalUser();
        return null != user && user.uid != 0;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    @Override
    public int hashCode() {
        // Hashes the concatenated decimal string, e.g. uid 12, level 3, rank 0, auth 1 gives
        // "12301".
        String strHashCode = Long.valueOf(uid).toString() + level + rank + auth;
        return strHashCode.hashCode();
    }
}
