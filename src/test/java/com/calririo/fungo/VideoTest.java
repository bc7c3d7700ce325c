/*
 * Robolectric tests that open each video-tab fragment through the shared open and page helpers,
 * then check the rows, tabs and Intents that taps produce. Tests that only read data look at
 * adapters right after opening. Tests that stop mServer, log in, or change rooms through
 * getFungoRequest go through waitFor before asserting. Started activities are read one at a time
 * through nextStarted, so each tap is followed by one read, and a null read means that tap started
 * nothing. stopLive and the direct start_live call change which rooms the server lists before a
 * page is opened.
 */
package com.calririo.fungo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.live.LivePrecheckInfo;
import com.calririo.fungo.live.pull.main.LivePullActivity;
import com.calririo.fungo.live.push.main.LivePushActivity;
import com.calririo.fungo.modules.video.VideoMainFragment;
import com.calririo.fungo.modules.video.fishfiendlive.main.VideoLiveFragment;
import com.calririo.fungo.modules.video.fishfiendlive.videofollow.VideoFollowFragment;
import com.calririo.fungo.modules.video.fishfiendlive.videohot.TempVideoHotFragment;
import com.calririo.fungo.modules.video.fishfiendlive.videohot.VideoHotFragment;
import com.calririo.fungo.modules.video.fishfiendlive.videopass.VideoPassFragment;
import com.calririo.fungo.modules.video.videorecords.VideoRecordsFragment;
import com.calririo.fungo.modules.video.videorecords.videorecordssub.VideoRecordSubFragment;
import com.calririo.fungo.player.live.LiveVideoActivity;
import com.calririo.fungo.player.record.RecordVideoActivity;
import com.calririo.fungo.ui.base.SubActivity;
import com.calririo.fungo.util.MapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video tab and the screens it opens (jobs 5 to 10), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends ServerTestBase {

    /**
     * Robolectric's getNextStartedActivity removes the Intent it returns from the application's
     * queue and gives null once the queue is empty. A second read after one tap therefore sees the
     * next tap's Intent, not the same one again.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void videoTabShowsTvRowThenLiveAndRecordRows() throws Exception {
        // The index list holds three rows. Position 0 is the TV channel row, position 1 nests a
        // grid of lives and position 2 nests a grid of recordings. The counts asserted below (3, 3
        // and 8) depend on what mServer serves.
        RecyclerView list = (RecyclerView) page(open(VideoMainFragment.class, null)).findViewById(R.id.rv_video_index);
        View tv = row(list, 0);
        assertEquals("Fishing Channel live", text(tv, R.id.tv_title));
        RecyclerView lives = (RecyclerView) row(list, 1).findViewById(R.id.gridview);
        RecyclerView vods = (RecyclerView) row(list, 2).findViewById(R.id.gridview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, lives.getAdapter().getItemCount());
        assertEquals(8, vods.getAdapter().getItemCount());
        assertEquals("Night carp at the lake", text(row(lives, 0), R.id.title));
        // Row 0 of the lives grid shows the in-progress status text.
        // onlyAFinishedLiveOpensAsARecording relies on this row starting nothing when tapped.
        assertEquals("直播中", text(row(lives, 0), R.id.tv_live_status));
        assertEquals("Season opens", text(row(vods, 0), R.id.tv_anchor_nickname));

        // Tapping the TV title starts LiveVideoActivity with the stream in the path extra. Its
        // Intent must be read before the next tap so the assertions are not made against the wrong
        // screen.
        tv.findViewById(R.id.tv_title).performClick();
        Intent live = nextStarted();
        assertEquals(LiveVideoActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://tv.example/live/33354.flv", live.getStringExtra("path"));
        // This recording's path is a web page, and it is started with needparse set. A finished
        // live's file recording is started with needparse false instead.
        row(vods, 2).performClick();
        Intent record = nextStarted();
        assertEquals(RecordVideoActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("http://www.mgtv.com/b/302/3003.html", record.getStringExtra("path"));
        assertTrue(record.getBooleanExtra("needparse", true));
        // Each tv_more link starts a screen whose clazz extra holds the class name of the fragment
        // to show: VideoLiveFragment for the lives row and VideoRecordsFragment for the recordings
        // row.
        row(list, 1).findViewById(R.id.tv_more).performClick();
        assertEquals(VideoLiveFragment.class.getName(), nextStarted().getStringExtra("clazz"));
        row(list, 2).findViewById(R.id.tv_more).performClick();
        assertEquals(VideoRecordsFragment.class.getName(), nextStarted().getStringExtra("clazz"));
    }

    @Test
    public void videoTabWithTheServerDownStillShowsItsList() throws Exception {
        // mServer is stopped before the page opens, so the adapter may not be set straight away
        // and the test waits for it. Once it is set, the list is expected to be empty (zero rows)
        // instead of failing.
        mServer.stop();
        final RecyclerView list = (RecyclerView) page(open(VideoMainFragment.class, null))
                .findViewById(R.id.rv_video_index);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void onlyAFinishedLiveOpensAsARecording() throws Exception {
        RecyclerView list = (RecyclerView) page(open(VideoMainFragment.class, null)).findViewById(R.id.rv_video_index);
        RecyclerView lives = (RecyclerView) row(list, 1).findViewById(R.id.gridview);
        // Row 0 is a live still in progress, and tapping it must start nothing.
        row(lives, 0).performClick();
        assertNull(nextStarted());
        // Row 2 carries the other status text and is the only one here expected to play. Its path
        // is an mp4 on mHost, so needparse is false.
        View stopped = row(lives, 2);
        assertEquals("回放", text(stopped, R.id.tv_live_status));
        stopped.performClick();
        Intent record = nextStarted();
        assertEquals("http://" + mHost + "/record/fungo_10003_3.mp4", record.getStringExtra("path"));
        assertFalse(record.getBooleanExtra("needparse", true));
    }

    @Test
    public void liveListHasThreeTabsAndOpensOnTheHotRooms() throws Exception {
        // The pager starts on index 1, the middle tab, rather than 0. The hot page's view is then
        // read through the adapter's getItem(1).
        View page = page(open(VideoLiveFragment.class, null));
        TabLayout tabs = (TabLayout) page.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("关注", tabs.getTabAt(0).getText().toString());
        assertEquals("热门", tabs.getTabAt(1).getText().toString());
        assertEquals("往期", tabs.getTabAt(2).getText().toString());
        ViewPager pager = (ViewPager) page.findViewById(R.id.video_total_vpager);
        assertEquals(1, pager.getCurrentItem());
        View hot = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals("Night carp at the lake", text(row((RecyclerView) hot.findViewById(R.id.ryl_last_list), 0),
                R.id.tv_item_live_title));
    }

    @Test
    public void liveAndRecordTabsShowTheirPagesAgainWhenTheirViewIsRecreated() throws Exception {
        // Each host fragment is detached and re-attached, which destroys and rebuilds its view.
        // The rebuilt pager must still have its adapter, with 3 pages for lives or 6 for records,
        // and at least one page view attached.
        for (Class<? extends Fragment> clazz : Arrays.asList(VideoLiveFragment.class, VideoRecordsFragment.class)) {
            FragmentManager fm = open(clazz, null).getSupportFragmentManager();
            Fragment tabs = fm.findFragmentById(R.id.container);
            // commitNow applies each transaction at once, so the view has been rebuilt before the
            // pager is looked up.
            fm.beginTransaction().detach(tabs).commitNow();
            fm.beginTransaction().attach(tabs).commitNow();
            ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.video_total_vpager);
            assertEquals(clazz == VideoLiveFragment.class ? 3 : 6, pager.getAdapter().getCount());
            assertTrue(pager.getChildCount() > 0);
        }
    }

    @Test
    public void startLiveWithPermissionOpensThePushRoom() throws Exception {
        // The anchor account passes the live-permission check. The started Intent shows up only
        // later, so it is polled for.
        storeLogin("anchor", "anchor123");
        final SubActivity activity = open(VideoLiveFragment.class, null);
        page(activity).findViewById(R.id.tv_start_live).performClick();
        // A one-element array lets the anonymous Callable hand out the Intent it found. Captured
        // locals must be final, and calling nextStarted again would lose the Intent because each
        // read consumes it.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = nextStarted();
                return started[0] != null;
            }
        });
        assertEquals(LivePushActivity.class.getName(), started[0].getComponent().getClassName());
        // The check result travels as a Serializable LivePrecheckInfo extra. The test expects
        // bitrate 800 for this account.
        assertEquals(800, ((LivePrecheckInfo) started[0].getSerializableExtra("live_pre_check")).bitrate);
    }

    @Test
    public void startLiveWithoutPermissionShowsTheDialogAndFailureAToast() throws Exception {
        // The viewer account is refused the permission check. A dialog must show its tv_content
        // text, and nothing may start.
        storeLogin("viewer", "viewer123");
        View page = page(open(VideoLiveFragment.class, null));
        page.findViewById(R.id.tv_start_live).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All three conditions are required, so the text read below never meets a missing
                // dialog or a missing content view.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null;
            }
        });
        assertEquals("您暂时没有直播权限", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        assertNull(nextStarted());

        // With mServer stopped, the same tap ends in a failure toast instead of the dialog, and
        // again nothing starts.
        mServer.stop();
        page.findViewById(R.id.tv_start_live).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("检查直播权限失败");
            }
        });
        assertNull(nextStarted());
    }

    @Test
    public void hotRoomsAreListedRefreshedAndATapOpensTheRoom() throws Exception {
        // At first the hot list has two rooms. Tapping the first starts LivePullActivity with room
        // id 1 and an rtmp stream URL on mHost.
        SubActivity activity = open(VideoHotFragment.class, null);
        final RecyclerView list = (RecyclerView) page(activity).findViewById(R.id.ryl_last_list);
        View first = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Night carp at the lake", text(first, R.id.tv_item_live_title));
        assertEquals("Lake Angler", text(first, R.id.tv_anchor_nickname));
        first.performClick();
        Intent pull = nextStarted();
        assertEquals(LivePullActivity.class.getName(), pull.getComponent().getClassName());
        assertEquals(1, pull.getIntExtra("live_master_room_id", 0));
        assertEquals("rtmp://" + mHost + "/live/fungo_10003_1", pull.getStringExtra("live_stream_url"));

        // The anchor calls start_live directly, and blockingFirst waits for the reply. The server
        // therefore lists a third room before onRefresh asks again.
        storeLogin("anchor", "anchor123");
        ComponentHolder.getAppComponent().getFungoRequest().getRequest("start_live",
                MapUtils.getDataParams("title", "Pier at dusk"), Object.class, true).blockingFirst();
        ((VideoHotFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        // The refreshed rows arrive later, and the new room is expected last, at position 2.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 3;
            }
        });
        assertEquals("Pier at dusk", text(row(list, 2), R.id.tv_item_live_title));
    }

    /**
     * Logs in as the room's owner and sends stop_live for rid, blocking until the reply so the
     * room is closed before the caller opens a page. That user stays logged in afterwards.
     */
    private static void stopLive(String user, String password, int rid) {
        storeLogin(user, password);
        ComponentHolder.getAppComponent().getFungoRequest().getRequest("stop_live",
                MapUtils.getDataParams("rid", rid), Object.class, true).blockingFirst();
    }

    @Test
    public void noHotRoomShowsTheEmptyViewAndAFailureTheErrorViewAndToast() throws Exception {
        // With rooms 1 and 2 both stopped, the hot list has nothing to show, and pager_empty must
        // become visible.
        stopLive("lake", "lake123", 1);
        stopLive("river", "river123", 2);
        final View empty = page(open(VideoHotFragment.class, null));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.findViewById(R.id.pager_empty).getVisibility() == View.VISIBLE;
            }
        });

        // A fresh page opened with mServer stopped shows pager_error instead, and the
        // network-error toast must also have been shown.
        mServer.stop();
        final View failed = page(open(VideoHotFragment.class, null));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failed.findViewById(R.id.pager_error).getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(ShadowToast.showedToast("网络错误，请稍后再试"));
    }

    @Test
    public void pastLivesListTheClosedLivesAndPlayTheirRecording() throws Exception {
        // Stopping room 2 adds it to the past lives. Two entries are expected, with the River
        // Lures room first, and its mp4 recording on mHost plays with needparse false.
        stopLive("river", "river123", 2);
        RecyclerView list = (RecyclerView) page(open(VideoPassFragment.class, null)).findViewById(R.id.rv_live_tv);
        View newest = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Lure casting by the river", text(newest, R.id.title));
        assertEquals("River Lures", text(newest, R.id.tv_anchor_nickname));
        newest.performClick();
        Intent record = nextStarted();
        assertEquals(RecordVideoActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("http://" + mHost + "/record/fungo_10004_2.mp4", record.getStringExtra("path"));
        assertFalse(record.getBooleanExtra("needparse", true));
    }

    @Test
    public void followRowOpensTheTvPlayer() throws Exception {
        // The follow tab is page 0 of the live pager. Its first row starts the TV player, and the
        // path is checked only by its file-name ending.
        View page = page(open(VideoLiveFragment.class, null));
        ViewPager pager = (ViewPager) page.findViewById(R.id.video_total_vpager);
        View follow = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        row((RecyclerView) follow.findViewById(R.id.rv_live_tv), 0).performClick();
        Intent tv = nextStarted();
        assertEquals(LiveVideoActivity.class.getName(), tv.getComponent().getClassName());
        assertTrue(tv.getStringExtra("path").endsWith("/KLCDMPP360.flv"));
    }

    @Test
    public void followPageLeftBeforeItsTimerShowsNoLoadedToast() throws Exception {
        // The fragment is removed before its timer fires, then the clock runs 1500 ms. The loaded
        // toast must not appear for a page that is already gone.
        FragmentManager fm = open(VideoFollowFragment.class, null).getSupportFragmentManager();
        fm.beginTransaction().remove(fm.findFragmentById(R.id.container)).commitNow();
        runFor(1500); // past the pages' 1 s init timer
        assertFalse(ShadowToast.showedToast("加载成功"));
    }

    @Test
    public void pastLivesAndRecordsWithTheServerDownShowTheErrorView() throws Exception {
        // VideoRecordSubFragment needs a type argument, and zixun selects one category. Both pages
        // are opened with mServer stopped.
        mServer.stop();
        Bundle args = new Bundle();
        args.putString("type", "zixun");
        for (SubActivity activity : Arrays.asList(open(VideoPassFragment.class, null),
                open(VideoRecordSubFragment.class, args))) {
            final View page = page(activity);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return page.findViewById(R.id.pager_error).getVisibility() == View.VISIBLE;
                }
            });
            runFor(1500); // past the pages' 1 s init timer
            // Checked again after the timer, so that its later run has not hidden the error view.
            assertEquals(View.VISIBLE, page.findViewById(R.id.pager_error).getVisibility());
        }
    }

    @Test
    public void tempHotPageByClassNameOpensItsStreamInTheTvPlayer() throws Exception {
        // TempVideoHotFragment is opened by class name and lists one item. Tapping that item
        // starts the TV player.
        RecyclerView list = (RecyclerView) page(open(TempVideoHotFragment.class, null)).findViewById(R.id.rv_record_video);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent tv = nextStarted();
        assertEquals(LiveVideoActivity.class.getName(), tv.getComponent().getClassName());
        assertTrue(tv.getStringExtra("path").endsWith("/KLCDMPP360.flv"));
    }

    @Test
    public void eachRecordCategoryListsItsOwnVods() throws Exception {
        View page = page(open(VideoRecordsFragment.class, null));
        TabLayout tabs = (TabLayout) page.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) page.findViewById(R.id.video_total_vpager);
        // Expected tab names, first-row titles and row counts, with index i of each array
        // describing tab i.
        String[] names = {"咨询", "钓技", "赛事", "渔具", "海钓路亚", "名人钓技"};
        String[] firsts = {"Season opens", "Tying a hook", "Spring cup final", "Choosing a rod",
                "Lures from the rocks", "A master's bait"};
        int[] counts = {2, 2, 1, 1, 1, 1};
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            // Selecting tab i must move the pager to index i before that page's view is read.
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            View sub = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            RecyclerView list = (RecyclerView) sub.findViewById(R.id.rv_live_tv);
            assertEquals(firsts[i], text(row(list, 0), R.id.tv_anchor_nickname));
            assertEquals(counts[i], list.getAdapter().getItemCount());
        }
        // The last category's first row is a web-page recording. needparse is read with a default
        // of false here, so the assertion passes only if the extra is set to true.
        RecyclerView last = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(5).getView()
                .findViewById(R.id.rv_live_tv);
        row(last, 0).performClick();
        Intent record = nextStarted();
        assertEquals("http://www.mgtv.com/b/306/3008.html", record.getStringExtra("path"));
        assertTrue(record.getBooleanExtra("needparse", false));
    }
}
