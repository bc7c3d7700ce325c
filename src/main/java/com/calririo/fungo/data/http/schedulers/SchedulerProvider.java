/*
 * Hands out the standard RxJava schedulers through one lazily made, shared instance: io for
 * blocking work, computation for CPU work, and ui for the Android main thread.
 */
package com.calririo.fungo.data.http.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {
    private static SchedulerProvider sInstance;

    private SchedulerProvider() {
    }

    /**
     * synchronized stops two threads from each making an instance on the first call.
     */
    public static synchronized SchedulerProvider getInstance() {
        if (sInstance == null) {
            sInstance = new SchedulerProvider();
        }
        return sInstance;
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }
}
