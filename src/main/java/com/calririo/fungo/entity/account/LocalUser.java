/*
 * Represents the signed-in user whose JSON is kept under the "user" preferences key; saveVerify
 * reloads that record, copies token, expire and privdata into it, and writes it back.
 */
package com.calririo.fungo.entity.account;

import com.calririo.fungo.app.BaseApplication;
import com.calririo.fungo.data.sp.SPHelper;
import com.calririo.fungo.util.GsonUtils;

public class LocalUser extends User {

    private static String visitorStr =
            "{\"balance\":0,\"expire\":2592000,\"first\":1,\"head\":\"http://static" +
                    ".example/9f1ea2a0-ca34-49ca-a27c-88969f990730.jpg\",\"netid\":\"0\"," +
                    "\"nettoken\":\"0\",\"nickname\":\"游客\",\"sex\":1,\"test\":0,\"uid\":0}";

    public void save() {
        SPHelper.write(BaseApplication.getApplication(), GsonUtils.toJson
                (this), "user");
    }

    public static void saveVerify(Verify verify) {
        // With nothing stored, getLocalUser hands back a blank LocalUser, so this path writes a
        // record holding only the three verify fields.
        LocalUser user = getLocalUser();
        if (user != null) {
            user.token = verify.token;
            user.expire = verify.expire;
            user.privdata = verify.privdata;
            user.save();
        }
    }

    /**
     * check if not login and is visitor
     */
    public static boolean notLoginOrVisitor() {
        // A uid of zero or below, as in a blank record, counts as not logged in or visitor.
        User user = getLocalUser();
        return user == null || user.uid <= 0;
    }
}
