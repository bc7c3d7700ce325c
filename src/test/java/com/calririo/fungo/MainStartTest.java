/*
 * Covers the app's start: the splash screen's timed hand-off, the bottom bar that drives the main
 * ViewPager, and the Me page with its login entry. Each activity is built with Robolectric's
 * setup. Asynchronous results are awaited with waitFor, which advances the main looper in small
 * steps. Started activities are read off the shadow as intents and, where the next screen matters,
 * built from that intent by hand.
 */
package com.calririo.fungo;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calririo.fungo.modules.main.MainActivity;
import com.calririo.fungo.modules.splash.SplashActivity;
import com.calririo.fungo.modules.testlogin.TestLoginFragment;
import com.calririo.fungo.ui.adapter.MainFragmentAdapter;
import com.calririo.fungo.ui.base.SubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash, the main screen's tabs, the Me page and its login entry. The video tab loads
 * beside the first page, so fungo.server points at the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest extends ServerTestBase {

    /**
     * Casts without checking, so each id passed in must belong to a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void splashOpensTheMainScreenAfterItsDelay() throws Exception {
        long start = System.currentTimeMillis();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Each waitFor round runs 20 ms of looper time and then sleeps 20 ms, so the splash delay
        // only passes as real time passes, and at least 1000 ms must have gone by.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself after starting the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bottomBarSwitchesThePagersTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        int[] buttons = {R.id.rb_home, R.id.rb_video, R.id.rb_discovery, R.id.rb_me};
        String[] labels = {"首页", "视频", "发现", "我的"};
        // The four buttons and labels are parallel arrays: index 2 pairs rb_discovery with its
        // label.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(labels[i], text(main.findViewById(buttons[i])));
        }
        assertEquals(MainFragmentAdapter.TAB_HOME, pager.getCurrentItem());
        // The header's tab name starts on the home tab's label.
        assertEquals("首页", text(main.findViewById(R.id.tv_tab_name)));

        main.findViewById(R.id.rb_discovery).performClick();
        assertEquals(MainFragmentAdapter.TAB_DISCOVERY, pager.getCurrentItem());
        MainFragmentAdapter adapter = (MainFragmentAdapter) pager.getAdapter();
        // Reading getView() from getItem assumes the adapter returns the fragment already created
        // and attached, not a new one.
        View discovery = adapter.getItem(MainFragmentAdapter.TAB_DISCOVERY).getView();
        // The discovery fragment shows its own tv_tab_name, looked up inside its view rather than
        // in the activity.
        assertEquals("发现", text(discovery.findViewById(R.id.tv_tab_name)));

        main.findViewById(R.id.rb_video).performClick();
        assertEquals(MainFragmentAdapter.TAB_VIDEO, pager.getCurrentItem());
        main.findViewById(R.id.rb_me).performClick();
        assertEquals(MainFragmentAdapter.TAB_ME, pager.getCurrentItem());
        // Tapping home last confirms the bar can return to the first tab after visiting all the
        // others.
        main.findViewById(R.id.rb_home).performClick();
        assertEquals(MainFragmentAdapter.TAB_HOME, pager.getCurrentItem());
    }

    @Test
    public void mePageLoadsAndItsLoginEntryOpensTheLoginPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_me).performClick();
        final View me = ((MainFragmentAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter())
                .getItem(MainFragmentAdapter.TAB_ME).getView();
        // The Me page loads over the network, so the test waits until tv_test_me shows the loaded
        // text, which is also toasted.
        waitFor(() -> "加载成功".equals(text(me.findViewById(R.id.tv_test_me))));
        assertTrue(ShadowToast.showedToast("加载成功"));

        me.findViewById(R.id.tv_test_me).performClick();
        // A tap on the loaded text must toast a fixed message.
        assertEquals("Here is the list!", ShadowToast.getTextOfLatestToast());

        me.findViewById(R.id.tv_login).performClick();
        // The login entry only starts an activity, so the test builds SubActivity from that
        // captured intent to check the fragment and title it shows.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        assertTrue(sub.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TestLoginFragment);
        assertEquals("模拟登录", text(sub.findViewById(R.id.tv_title)));
    }
}
