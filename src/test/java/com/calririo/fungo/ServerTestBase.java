package com.calririo.fungo;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;
import com.calririo.fungo.entity.LoginInfo;
import com.calririo.fungo.ui.base.SubActivity;
import com.calririo.fungo.util.ActivityUtils;
import com.calririo.fungo.util.EncriptUtils;
import com.calririo.fungo.util.MapUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a fresh stand-in server for each test with fungo.server pointing at it,
 * waiting for the app's io threads while the main looper runs, opening a fragment as the app does,
 * and a login stored as TestLoginModel stores it.
 */
public abstract class ServerTestBase {
    protected StandInServer mServer;
    protected String mHost;

    @Before
    public void startServer() throws Exception {
        mServer = StandInServer.start(0);
        mHost = "127.0.0.1:" + mServer.getPort();
        System.setProperty("fungo.server", "http://" + mHost);
    }

    @After
    public void stopServer() {
        System.clearProperty("fungo.server");
        mServer.stop();
    }

    /**
     * Runs the main looper, its clock in small steps (for delayed posts), until the condition holds,
     * giving the io threads time; fails after 15 s.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 15 s");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for that long while the io threads go on. */
    public static void runFor(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Opens the fragment the way ActivityUtils.startFragment does. */
    public static SubActivity open(Class<? extends Fragment> fragment, Bundle args) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityUtils.startFragment(app, fragment.getName(), args);
        return Robolectric.buildActivity(SubActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    public static View page(SubActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The list's row at that position, scrolled to and laid out. */
    public static View row(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Logs in at the server and stores token, uid, netid, nettoken, nickname and head as TestLoginModel does. */
    public static LoginInfo storeLogin(String username, String password) {
        LoginInfo info = login(username, password);
        SPCustomHelper sp = sp();
        sp.write(info.token, "token");
        sp.write(info.uid, "uid");
        sp.write(info.netid, "netid");
        sp.write(info.nettoken, "nettoken");
        sp.write(info.nickname, "nickname");
        sp.write(info.head, "head");
        return info;
    }

    public static SPCustomHelper sp() {
        return ComponentHolder.getSPCustomComponent().getSPCustomHelper();
    }

    public static LoginInfo login(String username, String password) {
        return ComponentHolder.getAppComponent().getFungoRequest().getRequest("login",
                MapUtils.getDataParams("username", username, "password", EncriptUtils.MD5(password)),
                LoginInfo.class, true).blockingFirst();
    }
}
