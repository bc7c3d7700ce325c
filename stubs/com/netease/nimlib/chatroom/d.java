/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces the SDK's internal class
 * com.netease.nimlib.chatroom.d, as e calls it (d.a(list) before each delivery).
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.n.a;

import java.util.List;

public final class d {
    /** Marks the messages as received. */
    public static void a(List<a> messages) {
        for (a message : messages) {
            message.setReceived(true);
        }
    }
}
