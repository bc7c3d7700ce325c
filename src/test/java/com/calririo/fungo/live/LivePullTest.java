/*
 * Robolectric tests that open LivePullActivity directly, with the same room id and stream URL
 * extras a hot-list tap carries. Before each test the viewer account is logged in and chat is
 * signed out. Helpers read texts and chat rows, and giftCells lays out the gift PopupWindow at 720
 * px wide so its first page has cells to read. The tests cover room info, chat, gift sending
 * against login(...).balance, incoming messages passed through ChatRoomStandIn, recharge, and a
 * chat login with no netid. Each test ends by taking the controller through pause, stop and
 * destroy.
 */
package com.calririo.fungo.live;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.entity.gift.Gift;
import com.calririo.fungo.live.pull.main.LivePullActivity;
import com.calririo.fungo.live.pull.main.LivePullPresenter;
import com.calririo.fungo.modules.charge.ChargeFragment;
import com.calririo.fungo.ui.base.SubActivity;
import com.ksyun.media.player.KSYTextureView;
import com.netease.nimlib.chatroom.ChatRoomStandIn;
import com.netease.nimlib.n.a;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching a live room (LivePullActivity) as the hot list opens it, with the
 * stand-in server and the chat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePullTest extends LiveTestBase {
    /**
     * Used to build Intents and, through its shadow, to find the latest popup window.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void viewerLoggedIn() throws Exception {
        storeLogin("viewer", "viewer123");
        signOutOfChat();
    }

    /**
     * The stream URL is derived from rid, so rid 2 gives a URL ending in fungo_2. setup leaves the
     * activity resumed.
     */
    private ActivityController<LivePullActivity> open(int rid) {
        Intent intent = new Intent(mApp, LivePullActivity.class)
                .putExtra("live_master_room_id", rid)
                .putExtra("live_stream_url", "rtmp://127.0.0.1/live/fungo_" + rid);
        return Robolectric.buildActivity(LivePullActivity.class, intent).setup();
    }

    private static String text(LivePullActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> chat(LivePullActivity activity) {
        return rows((RecyclerView) activity.findViewById(R.id.ryl_live_msg));
    }

    /**
     * Taps the message button first so the input row is shown, then types and sends.
     */
    private static void sendChat(LivePullActivity activity, String text) {
        activity.findViewById(R.id.sdv_operate_message).performClick();
        ((EditText) activity.findViewById(R.id.et_send_msg)).setText(text);
        activity.findViewById(R.id.btn_send_msg).performClick();
    }

    /** Opens the gift window and returns it once shown with the server's gifts. */
    private PopupWindow openGifts(final LivePullActivity activity) throws Exception {
        // The window appears only after its gifts are available, so the latest popup is polled
        // until it is showing.
        activity.findViewById(R.id.sdv_operate_gift).performClick();
        waitFor(() -> shadowOf(mApp).getLatestPopupWindow() != null
                && shadowOf(mApp).getLatestPopupWindow().isShowing());
        return shadowOf(mApp).getLatestPopupWindow();
    }

    /** The price (or red packet) shown on each gift cell of the window's first page. */
    private static List<View> giftCells(PopupWindow window) {
        View content = window.getContentView();
        // Without a measure and layout pass the RecyclerView has no child views. An exact width of
        // 720 and an unbounded height lay out the first page's cells.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, 720, content.getMeasuredHeight());
        ViewPager pager = (ViewPager) content.findViewById(R.id.viewpager);
        // Child 0 of the pager is taken as the first page.
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        List<View> cells = new ArrayList<>();
        // Only children attached by the layout pass are collected, so the list holds the cells
        // that fit on the first page.
        for (int i = 0; i < page.getChildCount(); i++) {
            cells.add(page.getChildAt(i));
        }
        return cells;
    }

    private static String price(View cell) {
        return ((TextView) cell.findViewById(R.id.tv_charge)).getText().toString();
    }

    @Test
    public void watchingARoom() throws Exception {
        ActivityController<LivePullActivity> controller = open(1);
        final LivePullActivity activity = controller.get();
        // The room view becomes visible once room 1's info arrives. The host nickname, coin text
        // and online count are then read.
        waitFor(() -> activity.findViewById(R.id.layout_room_view).getVisibility() == View.VISIBLE);
        assertEquals("Lake Angler", text(activity, R.id.tv_live_master_nickname));
        assertEquals("鱼币:1200", text(activity, R.id.tv_money_count));
        assertEquals("26", text(activity, R.id.tv_live_online_count));
        waitFor(() -> chat(activity).contains("系统公告: Welcome! Be kind in the chat."));
        waitFor(() -> ChatRoomStandIn.room("90001") != null);
        // The texture view must already be playing the stream given in the extra.
        assertTrue(((KSYTextureView) activity.findViewById(R.id.texture_view)).isPlaying());

        sendChat(activity, "any bites?");
        waitFor(() -> chat(activity).contains("Viewer: any bites?"));

        PopupWindow gifts = openGifts(activity);
        List<String> prices = new ArrayList<>();
        for (View cell : giftCells(gifts)) {
            prices.add(price(cell));
        }
        // The first cell shows the red packet, followed by the prices of the server's gifts.
        assertEquals(Arrays.asList("红包", "1", "10", "200"), prices);

        // With no cell chosen, sending gives one Float at price 1. The banner, the chat line and a
        // server balance of 99 must all follow.
        gifts.getContentView().findViewById(R.id.btn_send_gift).performClick();
        waitFor(() -> activity.findViewById(R.id.layout_gift_content).getVisibility() == View.VISIBLE);
        assertEquals("送出Float", text(activity, R.id.tv_gift_name));
        assertEquals("Viewer", text(activity, R.id.tv_send_gift_nickname));
        assertTrue(chat(activity).contains("Viewer: 送了1个Float"));
        assertEquals(99, login("viewer", "viewer123").balance);

        // The presenter's sendGift is called directly with gift 1 and the numbers 3 and 2. The
        // balance must reach 96, which is 99 − 3, matching three of the price-1 gift.
        Gift three = new Gift();
        three.gid = 1;
        three.name = "Float";
        // Fetches the presenter from the activity's mPresenter field by name.
        LivePullPresenter presenter = field(activity, "mPresenter");
        presenter.sendGift(three, 3, 2);
        waitFor(() -> login("viewer", "viewer123").balance < 99);
        assertEquals(96, login("viewer", "viewer123").balance);

        // Back asks for confirmation first. The positive button finishes the activity only after
        // the main looper has run idle.
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void sendingAGiftTheBalanceCannotPayShowsNoGift() throws Exception {
        ActivityController<LivePullActivity> controller = open(1);
        final LivePullActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.layout_room_view).getVisibility() == View.VISIBLE);
        // Read before sending, so the test can prove the failed send charges nothing.
        int balance = login("viewer", "viewer123").balance;

        PopupWindow gifts = openGifts(activity);
        // Cell 3 is the 200-price gift. Selecting it marks the cell and shows its description.
        giftCells(gifts).get(3).performClick();
        assertTrue(giftCells(gifts).get(3).isSelected());
        assertEquals("A fishing boat", ((TextView) gifts.getContentView().findViewById(R.id.loveshow_luckey_text))
                .getText().toString());
        gifts.getContentView().findViewById(R.id.btn_send_gift).performClick();
        // Sending the gift the balance cannot pay must show no banner and no chat line, and must
        // leave the balance unchanged.
        settle();

        assertEquals(View.GONE, activity.findViewById(R.id.layout_gift_content).getVisibility());
        assertFalse(chat(activity).contains("Viewer: 送了1个Boat"));
        assertEquals(balance, login("viewer", "viewer123").balance);
        controller.pause().stop().destroy();
    }

    @Test
    public void receivedMuteNoticeTextMagicTextAndGiftMessagesReachTheChatList() throws Exception {
        ActivityController<LivePullActivity> controller = open(2);
        final LivePullActivity activity = controller.get();
        waitFor(() -> ChatRoomStandIn.room("90002") != null);
        settle();

        // Sender data rides in each message's remote extension map. The mute and magic maps copy
        // textExt and add their own subtype and extra keys.
        Map<String, Object> textExt = new HashMap<>();
        textExt.put("uid", "10004");
        textExt.put("nickname", "River");
        textExt.put("level", 3);
        a text = new a("90002", "fungo10004", MsgTypeEnum.text, "nice pike");
        text.setRemoteExtension(textExt);

        Map<String, Object> muteExt = new HashMap<>(textExt);
        // Subtype 2 with iuid must leave no chat line, as checked at the end.
        muteExt.put("subtype", 2);
        muteExt.put("iuid", 10004);
        a mute = new a("90002", "fungo10004", MsgTypeEnum.text, "all muted");
        mute.setRemoteExtension(muteExt);

        Map<String, Object> magicExt = new HashMap<>(textExt);
        // Subtype 39 with gif data is still expected to show its body as a River line.
        magicExt.put("subtype", 39);
        magicExt.put("gif", "http://static.example/gif/7.gif");
        magicExt.put("gifid", 7);
        a magic = new a("90002", "fungo10004", MsgTypeEnum.text, "wow");
        magic.setRemoteExtension(magicExt);

        // The gift message is of custom type with an empty body. Its chat line is built from
        // nickname and gname, giving "Lake" and "Reel".
        Map<String, Object> giftExt = new HashMap<>();
        giftExt.put("type", 0);
        giftExt.put("subtype", 1);
        giftExt.put("uid", 10003);
        giftExt.put("nickname", "Lake");
        giftExt.put("gid", 2);
        giftExt.put("gname", "Reel");
        a gift = new a("90002", "fungo10003", MsgTypeEnum.custom, "");
        gift.setRemoteExtension(giftExt);

        // The messages go in as mute, magic, text, gift. containsAll accepts the three expected
        // lines in any order, and the mute line must be absent.
        ChatRoomStandIn.room("90002").b(Arrays.<a>asList(mute, magic, text, gift));
        waitFor(() -> chat(activity).containsAll(Arrays.asList("River: wow", "River: nice pike", "Lake: 送了1个Reel")));
        assertFalse(chat(activity).contains("River: all muted"));
        controller.pause().stop().destroy();
    }

    @Test
    public void rechargeInTheGiftWindowOpensChargeFragment() throws Exception {
        ActivityController<LivePullActivity> controller = open(1);
        LivePullActivity activity = controller.get();
        PopupWindow gifts = openGifts(activity);
        // Robolectric does not launch the started Intent. The test therefore builds a SubActivity
        // from it by hand and checks that its container holds ChargeFragment.
        gifts.getContentView().findViewById(R.id.iv_recharge).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, next).setup().get();
        Fragment shown = sub.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof ChargeFragment);
        assertEquals("账户充值", ((TextView) shown.getView().findViewById(R.id.tv_title)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void chatLoginWithoutStoredNetidFailsAndNoRoomInfoShows() throws Exception {
        // With an empty netid stored, the chat login fails. The room view stays gone, the nickname
        // stays blank, NIMClient reports UNLOGIN and no chat room is created.
        sp().write("", "netid");
        ActivityController<LivePullActivity> controller = open(2);
        LivePullActivity activity = controller.get();
        settle();

        assertEquals(View.GONE, activity.findViewById(R.id.layout_room_view).getVisibility());
        assertEquals("", text(activity, R.id.tv_live_master_nickname));
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertNull(ChatRoomStandIn.room("90002"));
        controller.pause().stop().destroy();
    }
}
