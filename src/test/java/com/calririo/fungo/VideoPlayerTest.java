/*
 * Starts the live and record players with a "path" extra and checks what they play and list.
 * playing() waits until the KSYTextureView reports playing, and the private mDataSource field is
 * read by reflection to see which URL it was given. The lists live in the one tab of the player's
 * ViewPager; tab() reaches that tab and row() scrolls to a row and lays it out. The tests cover a
 * failed program fetch, a page that cannot be parsed, a player closed mid-parse, sensor cleanup,
 * the back key and comment sections. needparse set to false makes the record player take the path
 * as the stream itself.
 */
package com.calririo.fungo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.calririo.fungo.entity.Comments;
import com.calririo.fungo.modules.comment.CommentFragment;
import com.calririo.fungo.player.live.LiveVideoActivity;
import com.calririo.fungo.player.record.RecordVideoActivity;
import com.google.gson.Gson;
import com.ksyun.media.player.KSYTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live TV player and the record player with its comments, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest extends ServerTestBase {

    /**
     * The given extras are copied onto an explicit intent for the player class, and setup runs the
     * activity through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> player, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), player).putExtras(extras);
        return Robolectric.buildActivity(player, intent).setup().get();
    }

    private static KSYTextureView playing(final Activity activity) throws Exception {
        // Fetched once outside the callable, so the wait polls the same view the caller gets back.
        final KSYTextureView video = (KSYTextureView) activity.findViewById(R.id.texture_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return video.isPlaying();
            }
        });
        return video;
    }

    /** The player's first (and only) tab. */
    private static Fragment tab(Activity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.video_pager);
        // Relies on getItem(0) returning the fragment the pager already shows, since callers read
        // its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    /** The list of the player's first (and only) tab. */
    private static RecyclerView tabList(Activity activity, int listId) {
        return (RecyclerView) tab(activity).getView().findViewById(listId);
    }

    @Test
    public void liveVideoPlaysItsPathAndListsTheChannelsPrograms() throws Exception {
        String path = "http://203.0.113.41:8080/nn_live/KLCDMPP360.flv";
        LiveVideoActivity activity = start(LiveVideoActivity.class, new Intent().putExtra("path", path));
        // The live player must hand the path extra to the video view unchanged.
        assertEquals(path, ReflectionHelpers.getField(playing(activity), "mDataSource"));
        RecyclerView programs = tabList(activity, R.id.rv_preview);
        View first = row(programs, 0);
        // The channel's program list must have six entries, and the first row shows its title and
        // time span.
        assertEquals(6, programs.getAdapter().getItemCount());
        assertEquals("Night fishing", text(first, R.id.tv_preview_title));
        assertEquals("00:00 - 06:00", text(first, R.id.tv_preview_time));
    }

    @Test
    public void liveVideoShowsTheErrorViewWhenTheProgramsCannotBeFetched() throws Exception {
        // With the server stopped before the player starts, the program request cannot succeed.
        mServer.stop();
        LiveVideoActivity activity = start(LiveVideoActivity.class,
                new Intent().putExtra("path", "http://" + mHost + "/live/KLCDMPP360.flv"));
        final View error = tab(activity).getView().findViewById(R.id.pager_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // Running a further 1.5 s checks that the error view stays up and is not replaced by a
        // later state.
        runFor(1500);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void recordPlayerParsesTheVodPageToTheStreamItPlaysAndPausesAndExitsOnTwoBacks() throws Exception {
        // The page path is resolved through the server into a stream URL before playing.
        RecordVideoActivity activity = start(RecordVideoActivity.class,
                new Intent().putExtra("path", "http://www.mgtv.com/b/302/3003.html"));
        KSYTextureView video = playing(activity);
        String played = ReflectionHelpers.getField(video, "mDataSource");
        // Dots in the host are escaped for the regex; either the sd or the hd file of item 3003 is
        // accepted.
        assertTrue(played, played.matches("http://" + mHost.replace(".", "\\.") + "/media/3003_(sd|hd)\\.mp4"));

        // player_start toggles: the first tap pauses, the second resumes.
        activity.findViewById(R.id.player_start).performClick();
        assertFalse(video.isPlaying());
        activity.findViewById(R.id.player_start).performClick();
        assertTrue(video.isPlaying());

        // The same key event is sent twice; the first only toasts and keeps the player open, and
        // the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownVodShowsTheParseFailureAndCloses() throws Exception {
        // Item 3999 cannot be resolved, so the player must toast the parse failure and finish
        // without ever playing.
        final RecordVideoActivity activity = start(RecordVideoActivity.class,
                new Intent().putExtra("path", "http://www.mgtv.com/b/302/3999.html"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(ShadowToast.showedToast("视频源解析失败"));
        assertFalse(((KSYTextureView) activity.findViewById(R.id.texture_view)).isPlaying());
    }

    @Test
    public void aRecordPlayerClosedWhileParsingIgnoresTheLateSource() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVideoActivity.class)
                .putExtra("path", "http://www.mgtv.com/b/302/3003.html");
        // The activity is destroyed while its parse request is still out; there is no assertion,
        // so the test fails only if handling the late answer throws while the looper runs for 2 s.
        Robolectric.buildActivity(RecordVideoActivity.class, intent).create().destroy();
        runFor(2000);
    }

    @Test
    public void aClosedRecordPlayerStopsListeningToTheOrientationSensor() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registers an accelerometer, which the shadow manager otherwise lacks, so the player has
        // a sensor to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVideoActivity.class)
                .putExtra("path", "http://" + mHost + "/record/fungo_10003_3.mp4").putExtra("needparse", false);
        ActivityController<RecordVideoActivity> player = Robolectric.buildActivity(RecordVideoActivity.class, intent).setup();
        playing(player.get());
        // While playing, the player must hold at least one sensor listener.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        // The full pause, stop and destroy sequence must leave no listener registered.
        player.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void commentsShowWithTheirSectionRows() throws Exception {
        String path = "http://" + mHost + "/record/fungo_10003_3.mp4";
        RecordVideoActivity activity = start(RecordVideoActivity.class,
                new Intent().putExtra("path", path).putExtra("needparse", false));
        // With needparse false, the path itself must reach the video view.
        assertEquals(path, ReflectionHelpers.getField(playing(activity), "mDataSource"));
        RecyclerView comments = tabList(activity, R.id.rv_comment);
        // Row 0 is a section header, not a comment, so the four items are one header and three
        // comments.
        assertEquals("最新评论", text(row(comments, 0), R.id.title_name));
        assertEquals(4, comments.getAdapter().getItemCount());
        View first = row(comments, 1);
        assertEquals("这也叫", text(first, R.id.content));
        assertEquals("小鱼", text(first, R.id.user_name));
        // The time text must match a slash and a day count, such as "/ 3天前".
        assertTrue(text(first, R.id.time).matches("/ \\d+天前"));
        assertEquals("2", text(first, R.id.like));
        // The third comment's like field is empty, where the first one shows 2.
        assertEquals("", text(row(comments, 3), R.id.like));

        ((CommentFragment) tab(activity)).showComments(new Gson().fromJson(
                "{data: {hotList: [{id: 70, content: '好', createTime: '0'}]}}", Comments.class));
        // Adding a hot list puts a second header at position 4, right after the four existing
        // rows.
        assertEquals("最热评论", text(row(tabList(activity, R.id.rv_comment), 4), R.id.title_name));
    }
}
