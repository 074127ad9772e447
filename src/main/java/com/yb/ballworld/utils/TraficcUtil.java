/*
 * Sums the bytes received and sent that are counted for the app's uid.
 */
package com.yb.ballworld.utils;

import android.content.Context;
import android.net.TrafficStats;

/**
 * 流量统计
 */
public class TraficcUtil {

    /** 本应用收发的总字节数；不支持统计时为 0 */
    public static long getTotalBytes(Context context) {
        int uid = context.getApplicationInfo().uid;
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        // Unsupported counters report -1, so clamping gives rx -1 and tx 500 a total of 500.
        return Math.max(rx, 0) + Math.max(tx, 0);
    }
}
