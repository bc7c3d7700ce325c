/*
 * Checks core app pieces under Robolectric without starting a server, since the class does not
 * extend ServerTestBase and only imports its static open. The app component must hand out one
 * FungoRequest on repeated calls. A fragment opened through ActivityUtils must land in
 * SubActivity's container, with the activity title taken from the "title" argument. The loading
 * pager of NavBaseFragment must show one view per state. A LocalUser with a nested fans list must
 * save and load back. PagerFragment is the smallest NavBaseFragment these checks need; it counts
 * loads and keeps its content view for the state test.
 */
package com.calririo.fungo;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.entity.account.Fan;
import com.calririo.fungo.entity.account.LocalUser;
import com.calririo.fungo.entity.account.User;
import com.calririo.fungo.ui.base.NavBaseFragment;
import com.calririo.fungo.ui.base.SubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.calririo.fungo.ServerTestBase.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Reaches SubActivity only as a class name through ActivityUtils, so it is declared public and
     * static with an implicit no-arg constructor that can be created from that name.
     */
    public static class PagerFragment extends NavBaseFragment {
        /**
         * Counts initData calls; the state test expects exactly 1 once the page is open.
         */
        int loads;
        View content;

        @Override
        protected boolean showHeardView() {
            return true;
        }

        @Override
        protected View setContentView() {
            // Kept in a field so the state test can check this content view's visibility against
            // the pager's own state views.
            content = new View(mBaseActivity);
            return content;
        }

        @Override
        protected void initData() {
            loads++;
        }

        @Override
        protected void initView(View view) {
        }

        @Override
        protected void initListener() {
        }
    }

    private SubActivity openThroughActivityUtils(Bundle args) {
        SubActivity activity = open(PagerFragment.class, args);
        // Running the main looper lets posted work, such as the fragment transaction and its first
        // load, finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void applicationStartsAndHandsOutComponents() {
        FungoRequest request = ComponentHolder.getAppComponent().getFungoRequest();
        assertNotNull(request);
        // assertSame expects the very same instance on a second call, not just an equal one.
        assertSame(request, ComponentHolder.getAppComponent().getFungoRequest());
        assertNotNull(ComponentHolder.getSPCustomComponent().getSPCustomHelper());
    }

    @Test
    public void subActivityHostsNamedFragmentWithTitle() {
        Bundle args = new Bundle();
        args.putString("title", "充值");
        SubActivity activity = openThroughActivityUtils(args);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PagerFragment);
        assertEquals("充值", activity.getTitle().toString());
    }

    @Test
    public void loadingPagerShowsTheViewOfEachState() {
        SubActivity activity = openThroughActivityUtils(null);
        PagerFragment fragment = (PagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        View root = fragment.getView();
        assertEquals(1, fragment.loads);
        // Indexes 0, 1 and 2 line up with states 0, 1 and 2; state 3 has no entry here and stands
        // for the content.
        int[] ids = {R.id.pager_loading, R.id.pager_empty, R.id.pager_error};
        for (int state = 0; state <= 3; state++) {
            // For state 1, only pager_empty may be visible and content hidden; for state 3, all
            // three views are hidden and content is visible.
            fragment.refreshUIByState(state);
            for (int i = 0; i < ids.length; i++) {
                assertEquals(i == state, root.findViewById(ids[i]).getVisibility() == View.VISIBLE);
            }
            assertEquals(state == 3, fragment.content.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void storedProfileWithFansSavesAndLoadsBack() {
        LocalUser user = new LocalUser();
        user.uid = 10003;
        user.balance = 99;
        Fan fan = new Fan();
        fan.uid = 10001;
        fan.head = "fan.jpg";
        user.fans = Collections.singletonList(fan);
        // The fans list is saved with the user, so the checks below read the nested fan's uid and
        // head back from the stored copy and not from this object.
        user.save();
        LocalUser stored = User.getLocalUser();
        assertEquals(99, stored.balance);
        assertEquals(10001, stored.fans.get(0).uid);
        assertEquals("fan.jpg", stored.fans.get(0).head);
    }
}
