/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces the SDK's internal class
 * com.netease.nimlib.chatroom.d, as e_2 calls it (d_2.a(list) before each delivery).
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.n.a;

import java.util.List;

public final class d_2 {
    /** Marks the messages as received. */
    public static void a(List<a> messages) {
        for (a message : messages) {
            message.setReceived(true);
        }
    }
}
