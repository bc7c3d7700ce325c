package com.calririo.fungo.live;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;
import com.calririo.fungo.entity.LoginInfo;
import com.calririo.fungo.util.EncriptUtils;
import com.calririo.fungo.util.MapUtils;
import com.netease.nimlib.auth.AuthServiceStandIn;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the live room tests share: the stand-in server (fungo.server points at it), a login stored
 * as TestLoginModel stores it, and waiting for the app's io threads while the main looper idles.
 */
public abstract class LiveTestBase {
    private static StandInServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = StandInServer.start(0);
        System.setProperty("fungo.server", "http://127.0.0.1:" + sServer.getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("fungo.server");
        sServer.stop();
    }

    /** Logs in at the server and stores token, uid, netid and nettoken as TestLoginModel does. */
    protected static LoginInfo storeLogin(String username, String password) {
        LoginInfo info = login(username, password);
        SPCustomHelper sp = sp();
        sp.write(info.token, "token");
        sp.write(info.uid, "uid");
        sp.write(info.netid, "netid");
        sp.write(info.nettoken, "nettoken");
        return info;
    }

    protected static SPCustomHelper sp() {
        return ComponentHolder.getSPCustomComponent().getSPCustomHelper();
    }

    protected static LoginInfo login(String username, String password) {
        return ComponentHolder.getAppComponent().getFungoRequest().getRequest("login",
                MapUtils.getDataParams("username", username, "password", EncriptUtils.MD5(password)),
                LoginInfo.class, true).blockingFirst();
    }

    /** The chat stand-in keeps its sign-in for the process; tests that need the app to sign in clear it. */
    protected static void signOutOfChat() throws Exception {
        Field status = AuthServiceStandIn.class.getDeclaredField("status");
        status.setAccessible(true);
        status.set(null, StatusCode.UNLOGIN);
    }

    /** Idles the main looper until the condition holds, giving the io threads time; fails after 5 s. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 5 s");
            }
            Thread.sleep(10);
        }
    }

    /** Lets requests under way finish and their results reach the main thread. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The texts of a chat list's rows, laid out as shown. */
    protected static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
