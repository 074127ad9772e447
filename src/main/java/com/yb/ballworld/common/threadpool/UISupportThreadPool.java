/*
 * Single-worker background executor without task tracking: createExecutor must run before execute,
 * and tasks run one at a time in submission order.
 */
package com.yb.ballworld.common.threadpool;

import android.os.Process;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * UI 刷新线程池
 */

public class UISupportThreadPool {
    private ThreadPoolExecutor executor;
    private final int corePoolSize = 1;
    private int maxPoolSize = 1;
    private long keepAliveTime = 3;
    private TimeUnit timeUnit = TimeUnit.MINUTES;
    private static UISupportThreadPool instance;

    private UISupportThreadPool() {
    }

    public static UISupportThreadPool getInstance() {
        if (instance == null) {
            synchronized (UISupportThreadPool.class) {
                if (instance == null) {
                    instance = new UISupportThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (executor == null) {
            return;
        }
        executor.execute(runnable);
    }

    public void createExecutor() {
        if (executor != null) {
            return;
        }
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        // The queue is unbounded, so AbortPolicy fires only after shutdown, when execute throws
        // RejectedExecutionException. A second thread is only added when the queue is full, so
        // maxPoolSize never takes effect.
        executor = new ThreadPoolExecutor(corePoolSize
                , maxPoolSize
                , keepAliveTime
                , timeUnit
                , new LinkedBlockingDeque<Runnable>(), threadFactory, new ThreadPoolExecutor.AbortPolicy());

        // The worker exits after three idle minutes, and a new one is created on the next
        // submission.
        executor.allowCoreThreadTimeOut(true);
    }
}
