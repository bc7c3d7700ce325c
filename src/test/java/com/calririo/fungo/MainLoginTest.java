package com.calririo.fungo;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.sp.custom.SPCustomHelper;
import com.calririo.fungo.modules.testlogin.TestLoginFragment;
import com.calririo.fungo.ui.base.SubActivity;
import com.calririo.fungo.util.ActivityUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The simulated login (TestLoginFragment in SubActivity) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainLoginTest {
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

    /** Opens the login page, types the user and password, taps 登录 and waits for the state line. */
    private View login(String userName, String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityUtils.startFragment(app, TestLoginFragment.class.getName(), null);
        SubActivity activity = Robolectric.buildActivity(SubActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((EditText) page.findViewById(R.id.et_username)).setText(userName);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        page.findViewById(R.id.btn_login).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (text(page, R.id.tv_login_state).isEmpty()) {
            if (System.currentTimeMillis() > end) {
                fail("no login answer");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, page.findViewById(R.id.login_progress).getVisibility());
        return page;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void rightPasswordLogsInAndStoresTheLogin() throws Exception {
        View page = login("anchor", "anchor123");
        assertEquals("anchor已登录", text(page, R.id.tv_login_state));
        assertEquals("", text(page, R.id.tv_error_msg));
        SPCustomHelper sp = ComponentHolder.getSPCustomComponent().getSPCustomHelper();
        assertFalse(sp.read("token").isEmpty());
        assertEquals(10001, sp.readInt("uid"));
        assertEquals("fungo10001", sp.read("netid"));
        assertEquals("nt-10001", sp.read("nettoken"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        View page = login("anchor", "anchor124");
        assertEquals("未登录", text(page, R.id.tv_login_state));
        assertEquals("wrong password", text(page, R.id.tv_error_msg));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", ComponentHolder.getSPCustomComponent().getSPCustomHelper().read("token"));
    }
}
