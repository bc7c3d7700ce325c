/*
 * Lets callers pick RxJava schedulers for IO, UI-thread and computation work through one
 * injectable interface.
 */
package com.calririo.fungo.data.http.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    /**
     * 通常用于网络请求、读写文件等io密集型的操作
     */
    Scheduler io();

    /**
     * 通常用于主线程的回调
     */
    Scheduler ui();

    /**
     * 通常用于CPU计算密集型的操作
     */
    Scheduler computation();
}
