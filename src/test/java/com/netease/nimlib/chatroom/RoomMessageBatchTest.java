package com.netease.nimlib.chatroom;

import android.app.Application;
import android.os.Looper;

import com.netease.nimlib.n.a;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * e's rules as the NIM stand-in joins it. com.netease.nimlib is instrumented so that e's
 * System.currentTimeMillis follows Robolectric's clock, like its delayed flush does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.netease.nimlib")
public class RoomMessageBatchTest {
    /**
     * Each list the observer receives is kept in arrival order, so its size counts the deliveries.
     */
    private final List<List<ChatRoomMessage>> delivered = new ArrayList<>();
    /**
     * This flag is combined with OR, so once any delivery comes off the main thread it stays true.
     */
    private boolean offMainThread;
    private final Observer<List<ChatRoomMessage>> observer = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            offMainThread |= Looper.myLooper() != Looper.getMainLooper();
            delivered.add(messages);
        }
    };
    /**
     * Every test instance gets a new id, so state found by room id is not shared with earlier
     * tests.
     */
    private final String roomId = String.valueOf(System.nanoTime());

    @Before
    public void enterRoom() {
        // The fake wall clock starts near 0; e times its first delivery from 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NIMClient.getService(AuthService.class).login(new LoginInfo("member", "token"));
        NIMClient.getService(ChatRoomService.class).enterChatRoom(new EnterChatRoomData(roomId));
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, true);
    }

    @After
    public void exitRoom() {
        // The observer is removed before leaving the room, so it cannot receive messages from
        // another test.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, false);
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
    }

    private a incoming(String text) {
        return new a(roomId, "other", MsgTypeEnum.text, text);
    }

    private void receive(a... messages) {
        // Settling with no clock advance delivers only what is due at once.
        ChatRoomStandIn.room(roomId).b(Arrays.asList(messages));
        settle(0);
    }

    /** Advances the clock, then runs what is due on the room's thread and then on the main thread. */
    private void settle(long millis) {
        // The clock moves first so that delayed work falling due can run. The room's looper is
        // then idled, and the main looper last, because the observer is called there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(com.netease.nimlib.c.a.a.a().a("RoomMessage_" + roomId).getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batchReachesObserverOnMainThread() {
        a first = incoming("hello");
        a second = incoming("world");
        receive(first, second);

        assertEquals(1, delivered.size());
        assertEquals(Arrays.<ChatRoomMessage>asList(first, second), delivered.get(0));
        assertTrue(first.isReceived());
        assertFalse(offMainThread);
    }

    /**
     * Here is the trace. The first message is delivered at time T. Messages 2 and 3 arrive at
     * T+100. At T+399 there is still only one delivery, and at T+400 both come out in one list.
     */
    @Test
    public void batchWithin300msOfDeliveryIsHeldAndJoinedByLaterOnes() {
        a first = incoming("1");
        receive(first);
        settle(100);
        a second = incoming("2");
        receive(second);
        a third = incoming("3");
        receive(third);
        settle(299);
        assertEquals(1, delivered.size());

        settle(1);
        assertEquals(2, delivered.size());
        assertEquals(Arrays.<ChatRoomMessage>asList(second, third), delivered.get(1));
    }

    @Test
    public void uuidMemoryKeepsTheLast500() {
        List<a> sent = new ArrayList<>();
        // The loop includes 500, so it sends 501 messages, m0 to m500.
        for (int i = 0; i <= 500; i++) {
            a message = (a) ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, "m" + i);
            NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
            sent.add(message);
        }

        e room = ChatRoomStandIn.room(roomId);
        // The oldest uuid is no longer known, while the second and the newest still are.
        assertFalse(room.a(sent.get(0).getUuid()));
        assertTrue(room.a(sent.get(1).getUuid()));
        assertTrue(room.a(sent.get(500).getUuid()));
    }
}
