package com.calririo.fungo.util;

/**
 * One sample of the process load: cpu usage text and pss in kB.
 */
public class QosObject {
    public String cpuUsage;
    public int pss;
}
