/*
 * Keeps per-room message state: a bounded record of recently seen message uuids, and a buffer that
 * forwards incoming batches at most about once per 300 ms. Batches from b(List) run on a handler
 * that is fetched lazily and cached in f. Each batch either flushes buffer c at once, when 300 ms
 * have passed since the last dispatch time d, or schedules g to flush later, with flag e making
 * sure g is scheduled only once. A flush hands the list to d.a and then to g.a, and a() clears all
 * of this state.
 */
package com.netease.nimlib.chatroom;

import android.os.Handler;

import com.netease.nimlib.n.a;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public final class e {
    private final String a;
    private Queue<String> b = new ConcurrentLinkedQueue<>();
    private Handler f;
    private List<a> c = new CopyOnWriteArrayList<>();
    private long d = 0;
    private boolean e = false;

    private Runnable g = new Runnable() {
        @Override
        public final void run() {
            // Drops any other queued run of g, so a timed flush is not followed by a duplicate.
            b().removeCallbacks(this);

            List<a> list = new ArrayList<>();

            list.addAll(c);
            c.clear();

            if (!list.isEmpty()) {
                com.netease.nimlib.chatroom.d.a(list);

                com.netease.nimlib.g.a.a(ChatRoomServiceObserver.class.getSimpleName() + "/" + "observeReceiveMessage", list);
                d = System.currentTimeMillis();
            }

            // Clearing e lets the next early batch schedule a new delayed flush.
            e = false;
        }
    };

    public e(String roomId) {
        this.a = roomId;
    }

    private Handler b() {
        if (f == null) {
            f = com.netease.nimlib.c.a.a.a().a(("RoomMessage_" + a));
        }

        return f;
    }

    /**
     * Resets everything, batches still posted by b(List) included. With f null, the next b()
     * fetches a new handler. With d at 0, the first batch afterwards dispatches at once.
     */
    public final void a() {
        b.clear();

        b().removeCallbacksAndMessages(null);
        f = null;

        c.clear();

        d = 0;
        e = false;
    }

    public final void a(List<a> messages) {
        if (!messages.isEmpty()) {
            for (a message : messages) {
                // Caps the record at 500 by dropping the oldest uuid first; duplicates are not
                // checked, so a repeated uuid takes two slots.
                if (b.size() >= 500) {
                    b.poll();
                }

                b.add(message.getUuid());
            }
        }
    }

    public final boolean a(String uuid) {
        return b.contains(uuid);
    }

    public final void b(final List<a> messages) {
        if (!messages.isEmpty()) {
            b().post(new Runnable() {
                @Override
                public final void run() {
                    c.addAll(messages);

                    // For example, with the last dispatch at 1000 ms and a batch at 1200: 200 <
                    // 300, so g runs at about 1500, and a batch at 1250 only joins c because e is
                    // already set.
                    if (System.currentTimeMillis() - d >= 300) {
                        List<a> list = new ArrayList<>();

                        list.addAll(c);
                        c.clear();

                        if (!list.isEmpty()) {
                            com.netease.nimlib.chatroom.d.a(list);

                            com.netease.nimlib.g.a.a(ChatRoomServiceObserver.class.getSimpleName() + "/" + "observeReceiveMessage", list);

                            d = System.currentTimeMillis();
                        }
                    } else if (!e) {
                        b().postDelayed(g, 300);
                        e = true;
                    }
                }
            });
        }
    }
}
