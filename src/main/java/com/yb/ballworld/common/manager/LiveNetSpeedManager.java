/*
 * Every INTERVAL ms on the main looper, samples the bytes received by this app's uid and reports
 * the rate in bytes per second to the SpeedEvent.
 */
package com.yb.ballworld.common.manager;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * 直播网速采样：开始后每 5 秒按本应用收到的字节数算一次网速（字节/秒）并通知
 */
public class LiveNetSpeedManager {
    private static final long INTERVAL = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeedEvent speedEvent;
    private long lastBytes = -1;
    private boolean running;

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getUidRxBytes(Process.myUid());
            // The first sample only sets a baseline, and a negative count from unsupported stats
            // gives no report. For example, 2560000 more bytes over 5000 ms reports 2560000 * 1000
            // / 5000 = 512000.
            if (lastBytes >= 0 && bytes >= 0 && speedEvent != null) {
                speedEvent.onSpeedChanged((bytes - lastBytes) * 1000 / INTERVAL);
            }
            lastBytes = bytes;
            handler.postDelayed(this, INTERVAL);
        }
    };

    public void setSpeedEvent(SpeedEvent speedEvent) {
        this.speedEvent = speedEvent;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Reset so that the first sample after a restart is a fresh baseline rather than a rate
        // across the stopped time.
        lastBytes = -1;
        handler.post(sample);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(sample);
    }

    public interface SpeedEvent {
        void onSpeedChanged(long speed);
    }
}
