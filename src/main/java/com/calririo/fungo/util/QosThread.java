package com.calririo.fungo.util;

import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;

/**
 * Samples this process's cpu usage and pss once a second and sends each sample to the handler as
 * message what 2 with a QosObject. A daemon, so it never keeps the process alive.
 */
public class QosThread extends Thread {
    private static final int UPDATE_QOSMESS = 2;
    private final Handler mHandler;

    public QosThread(Context context, Handler handler) {
        mHandler = handler;
        setDaemon(true);
    }

    @Override
    public void run() {
        long lastCpu = Process.getElapsedCpuTime();
        long lastTime = SystemClock.elapsedRealtime();
        while (true) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            long cpu = Process.getElapsedCpuTime();
            long time = SystemClock.elapsedRealtime();
            QosObject qos = new QosObject();
            qos.cpuUsage = (cpu - lastCpu) * 100 / Math.max(1, time - lastTime) + "%";
            qos.pss = (int) Debug.getPss();
            lastCpu = cpu;
            lastTime = time;
            mHandler.obtainMessage(UPDATE_QOSMESS, qos).sendToTarget();
        }
    }
}
