/*
 * Robolectric tests that build LiveBaseActivity and LiveTestActivity directly with
 * Robolectric.buildActivity. The room test logs in as viewer, signs out of chat, opens room 2 and
 * waits until the room info and ChatRoomStandIn room 90002 exist before typing. It then destroys
 * the activity. The other test checks only which fragment LiveTestActivity hosts and that its
 * start button shows.
 */
package com.calririo.fungo.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.live.abstractlayer.main.LiveBaseActivity;
import com.calririo.fungo.live.push.livebefore.LiveBeforeFragment;
import com.calririo.fungo.live.push.test.LiveTestActivity;
import com.netease.nimlib.chatroom.ChatRoomStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The base live room (LiveBaseActivity) and the live test page (LiveTestActivity), which
 * the manifest declares and nothing in the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBaseTest extends LiveTestBase {

    /**
     * Casts the view with this id to TextView, so the id must name one.
     */
    private static String text(LiveBaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void baseRoomShowsRoomInfoAndSendsChatText() throws Exception {
        storeLogin("viewer", "viewer123");
        signOutOfChat();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveBaseActivity.class)
                .putExtra("live_master_room_id", 2)
                .putExtra("live_stream_url", "rtmp://127.0.0.1/live/fungo_2");
        // setup drives the activity through create, start and resume. The room requests begin
        // there and fill the views later, hence waitFor.
        ActivityController<LiveBaseActivity> controller = Robolectric.buildActivity(LiveBaseActivity.class, intent).setup();
        final LiveBaseActivity activity = controller.get();
        waitFor(() -> "River Lures".equals(text(activity, R.id.tv_live_master_nickname)));
        assertEquals("鱼币:300", text(activity, R.id.tv_money_count));
        assertEquals("9", text(activity, R.id.tv_live_online_count));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.ryl_online_user)).getAdapter().getItemCount());
        waitFor(() -> ChatRoomStandIn.room("90002") != null);
        settle();

        // The message button has to be tapped first, so that the input row is visible before text
        // is set and sent.
        activity.findViewById(R.id.sdv_operate_message).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_input_module).getVisibility());
        ((EditText) activity.findViewById(R.id.et_send_msg)).setText("hello river");
        activity.findViewById(R.id.btn_send_msg).performClick();
        final RecyclerView chat = (RecyclerView) activity.findViewById(R.id.ryl_live_msg);
        waitFor(() -> rows(chat).contains("hello river"));
        // Ends the activity's lifecycle inside this test.
        controller.pause().stop().destroy();
    }

    @Test
    public void liveTestPageHostsLiveBeforeFragment() {
        LiveTestActivity activity = Robolectric.buildActivity(LiveTestActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof LiveBeforeFragment);
        assertTrue(activity.findViewById(R.id.btn_start_live).isShown());
    }
}
