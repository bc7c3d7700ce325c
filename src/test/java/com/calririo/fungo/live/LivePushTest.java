package com.calririo.fungo.live;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.entity.LiveRoomListInfo;
import com.calririo.fungo.entity.live.LivePrecheckInfo;
import com.calririo.fungo.live.push.livebefore.LiveBeforeFragment;
import com.calririo.fungo.live.push.livestop.LiveStopFragment;
import com.calririo.fungo.live.push.main.LivePushActivity;
import com.calririo.fungo.ui.base.SubActivity;
import com.calririo.fungo.util.MapUtils;
import com.ksyun.media.streamer.kit.KSYStreamer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Going live (LivePushActivity) as the precheck opens it, with the stand-in server and the
 * chat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePushTest extends LiveTestBase {

    /** Whether the server lists an open live room of the anchor. */
    private static boolean serverListsRoomOf(int uid) {
        // blockingFirst waits for the request's first result, so the check runs in step with the
        // test. The loop returns on the first room whose uid matches, and an empty list gives
        // false.
        LiveRoomListInfo list = ComponentHolder.getAppComponent().getFungoRequest().getRequest("get_live_rooms",
                MapUtils.getDataParams("minseq", 0, "type", 2), LiveRoomListInfo.class, true).blockingFirst();
        for (LiveRoomListInfo.RoomsBean room : list.rooms) {
            if (room.uid == uid) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void goingLiveAndStopping() throws Exception {
        // Each test stores the anchor's login first, because the activity's requests use it.
        storeLogin("anchor", "anchor123");
        signOutOfChat();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePushActivity.class)
                .putExtra("live_pre_check", new LivePrecheckInfo());
        // setup() takes the activity through create, start and resume, so the start fragment is
        // attached before it is looked up.
        ActivityController<LivePushActivity> controller = Robolectric.buildActivity(LivePushActivity.class, intent).setup();
        final LivePushActivity activity = controller.get();
        Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.fl_live_start);
        assertTrue(before instanceof LiveBeforeFragment);

        // With the title still empty, the click must only raise the title prompt toast.
        before.getView().findViewById(R.id.btn_start_live).performClick();
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());

        ((EditText) before.getView().findViewById(R.id.et_live_room_title)).setText("Evening bite");
        before.getView().findViewById(R.id.btn_start_live).performClick();
        final KSYStreamer streamer = field(activity, "mStreamer");
        waitFor(() -> streamer.isRecording());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_room_view).getVisibility());
        assertTrue(serverListsRoomOf(10001));

        activity.findViewById(R.id.sdv_operate_message).performClick();
        ((EditText) activity.findViewById(R.id.et_send_msg)).setText("lines are in");
        activity.findViewById(R.id.btn_send_msg).performClick();
        final RecyclerView chat = (RecyclerView) activity.findViewById(R.id.ryl_live_msg);
        // rows() measures and lays out the list first, so the new line is a child view whose text
        // can be read.
        waitFor(() -> rows(chat).contains("Anchor: lines are in"));

        activity.onBackPressed();
        // The back press only asks for confirmation; the positive button is what ends the live.
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.isFinishing());
        assertFalse(serverListsRoomOf(10001));

        // This is the intent the finishing activity started. It is rebuilt as a SubActivity to
        // check the stop screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, next).setup().get();
        Fragment stop = sub.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(stop instanceof LiveStopFragment);
        assertEquals("直播已结束", ((TextView) stop.getView()).getText().toString());
        // The lifecycle is wound down only after the stop screen is checked, because the activity
        // is still needed up to that point.
        controller.pause().stop().destroy();
    }

    @Test
    public void chatLoginFailingEndsTheLiveWithAToast() throws Exception {
        storeLogin("anchor", "anchor123");
        sp().write("", "netid");
        signOutOfChat();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePushActivity.class)
                .putExtra("live_pre_check", new LivePrecheckInfo());
        ActivityController<LivePushActivity> controller = Robolectric.buildActivity(LivePushActivity.class, intent).setup();
        final LivePushActivity activity = controller.get();
        Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.fl_live_start);
        ((EditText) before.getView().findViewById(R.id.et_live_room_title)).setText("Evening bite");
        before.getView().findViewById(R.id.btn_start_live).performClick();

        waitFor(() -> activity.isFinishing());
        assertTrue(ShadowToast.showedToast("加入聊天室失败，无法直播"));
        // The latest dialog must not be left showing over the finished activity.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(serverListsRoomOf(10001));
        controller.pause().stop().destroy();
    }
}
