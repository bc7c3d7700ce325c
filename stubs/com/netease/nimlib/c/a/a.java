/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces the SDK's internal class
 * com.netease.nimlib.c.a.a, which gives out background Handlers (e takes its
 * "RoomMessage_<room id>" handler here). One HandlerThread per name. There is deliberately no
 * class com.netease.nimlib.c: it would hide this package from e.
 */
package com.netease.nimlib.c.a;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public final class a {
    private static a instance;

    private final Map<String, Handler> handlers = new HashMap<>();

    public static synchronized a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** The Handler of the background thread named name, started on first use. */
    public final synchronized Handler a(String name) {
        Handler handler = handlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(name, handler);
        }
        return handler;
    }
}
