/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces the SDK's internal observer registry
 * com.netease.nimlib.g.a. Observers are registered under a name (e.g.
 * "ChatRoomServiceObserver/observeReceiveMessage"); a(name, event) hands the event to those
 * registered under that name, on the main thread.
 */
package com.netease.nimlib.g;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a {
    private static final ConcurrentHashMap<String, List<Observer>> observers = new ConcurrentHashMap<>();

    public static void observe(String name, Observer observer, boolean register) {
        observers.putIfAbsent(name, new CopyOnWriteArrayList<Observer>());
        List<Observer> list = observers.get(name);
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    @SuppressWarnings("unchecked")
    public static void a(final String name, final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Observer> list = observers.get(name);
                if (list != null) {
                    for (Observer observer : list) {
                        observer.onEvent(event);
                    }
                }
            }
        });
    }
}
