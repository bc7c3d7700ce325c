/*
 * Drives the login page as a user would, against the server ServerTestBase starts for each test.
 * The page is opened as the app opens it, the two fields are filled, and the button is tapped. The
 * test then waits for the state line and checks that line, the error line, any toast and what was
 * written to SPCustomHelper. A right password must store the session values, and a wrong one must
 * store no token.
 */
package com.calririo.fungo;

import android.view.View;
import android.widget.EditText;

import com.calririo.fungo.data.sp.custom.SPCustomHelper;
import com.calririo.fungo.modules.testlogin.TestLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The simulated login (TestLoginFragment in SubActivity) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainLoginTest extends ServerTestBase {

    /** Opens the login page, types the user and password, taps 登录 and waits for the state line. */
    private static View loginOnPage(String userName, String password) throws Exception {
        // page() returns the root view of the fragment in SubActivity's container, so the field
        // ids below are looked up inside the login fragment.
        final View page = page(open(TestLoginFragment.class, null));
        ((EditText) page.findViewById(R.id.et_username)).setText(userName);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        page.findViewById(R.id.btn_login).performClick();
        // The login runs off the main thread, so waitFor keeps the main looper running until the
        // state line gets any text, which marks the end of the attempt either way.
        waitFor(() -> !text(page, R.id.tv_login_state).isEmpty());
        // The progress view must be gone after a success and after a failure alike.
        assertEquals(View.GONE, page.findViewById(R.id.login_progress).getVisibility());
        return page;
    }

    @Test
    public void rightPasswordLogsInAndStoresTheLogin() throws Exception {
        View page = loginOnPage("anchor", "anchor123");
        assertEquals("anchor已登录", text(page, R.id.tv_login_state));
        assertEquals("", text(page, R.id.tv_error_msg));
        SPCustomHelper sp = sp();
        // Only the token's presence is checked; the uid, netid and nettoken must match what the
        // server gives user anchor.
        assertFalse(sp.read("token").isEmpty());
        assertEquals(10001, sp.readInt("uid"));
        assertEquals("fungo10001", sp.read("netid"));
        assertEquals("nt-10001", sp.read("nettoken"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        View page = loginOnPage("anchor", "anchor124");
        assertEquals("未登录", text(page, R.id.tv_login_state));
        assertEquals("wrong password", text(page, R.id.tv_error_msg));
        // A failed login must also toast, and it must leave the stored token empty.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", sp().read("token"));
    }
}
