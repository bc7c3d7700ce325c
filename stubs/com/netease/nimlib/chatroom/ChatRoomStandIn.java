/*
 * Stand-in for the NetEase NIM SDK (3.2.0): the in-process chat room service behind
 * NIMClient.getService(ChatRoomService.class) and NIMClient.getService(ChatRoomServiceObserver.class);
 * replaces the SDK's chat rooms on the vendor's cloud.
 *
 * Each entered room has its own e. To hand incoming messages (from other members) to a room,
 * take its e with ChatRoomStandIn.room(roomId) and call b(list) with com.netease.nimlib.n.a
 * messages (new n.a(roomId, fromAccount, MsgTypeEnum.text, content), plus setRemoteExtension).
 * e batches them (at least 300 ms between deliveries, on its "RoomMessage_<room id>" thread),
 * marks them received (d) and dispatches them (g.a) to the observers registered with
 * observeReceiveMessage, on the main thread. e.a(uuid) tells whether a uuid is one the room
 * remembers, e.g. a message this member sent.
 * Under Robolectric, e's delayed flush follows the looper clock, but its System.currentTimeMillis
 * follows it only where com.netease.nimlib is instrumented (@Config(instrumentedPackages = ...)).
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.auth.AuthServiceStandIn;
import com.netease.nimlib.n.a;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatRoomStandIn implements ChatRoomService, ChatRoomServiceObserver {
    /** onFailed code of enterChatRoom before login. */
    public static final int NOT_LOGGED_IN = 403;
    /** onFailed code of sendMessage to a room not entered. */
    public static final int NOT_IN_ROOM = 404;

    private static final ConcurrentHashMap<String, e> rooms = new ConcurrentHashMap<>();

    /** The e of an entered room, or null when the room is not entered. */
    public static e room(String roomId) {
        return rooms.get(roomId);
    }

    @Override
    public InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        if (AuthServiceStandIn.status() != StatusCode.LOGINED) {
            return InvocationFuture.failed(NOT_LOGGED_IN);
        }
        rooms.putIfAbsent(data.getRoomId(), new e(data.getRoomId()));
        return InvocationFuture.success(new EnterChatRoomResultData(data.getRoomId()));
    }

    @Override
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        e room = rooms.get(message.getSessionId());
        if (room == null) {
            return InvocationFuture.failed(NOT_IN_ROOM);
        }
        // The room does not deliver a member's own message back; the room remembers its uuid.
        room.a(Collections.singletonList((a) message));
        return InvocationFuture.success(null);
    }

    @Override
    public void exitChatRoom(String roomId) {
        e room = rooms.remove(roomId);
        if (room != null) {
            room.a();
        }
    }

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        com.netease.nimlib.g.a.observe(ChatRoomServiceObserver.class.getSimpleName() + "/observeReceiveMessage",
            observer, register);
    }
}
