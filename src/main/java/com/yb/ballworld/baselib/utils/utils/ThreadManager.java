/*
 * One shared instance that owns a single-thread scheduled executor. schedule creates it lazily, or
 * again after a shutdown, and every task added runs on that one thread; shutdown cancels all of
 * them at once. Both methods are synchronized, so a schedule racing a shutdown never sees a
 * half-replaced executor.
 */
package com.yb.ballworld.baselib.utils.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A background thread for repeating tasks.
 */
public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private ScheduledExecutorService executor;

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the task every periodSeconds, the first time after one period.
     */
    public synchronized void schedule(Runnable task, long periodSeconds) {
        // Recreating the executor after shutdown lets scheduling resume; without it
        // scheduleAtFixedRate would throw RejectedExecutionException.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        // With periodSeconds 5 the task runs at 5 s, 10 s, 15 s and so on. Zero or a negative
        // period throws IllegalArgumentException, and a task that throws stops its own repetition.
        executor.scheduleAtFixedRate(task, periodSeconds, periodSeconds, TimeUnit.SECONDS);
    }

    /**
     * Stops the scheduled tasks.
     */
    public synchronized void shutdown() {
        if (executor != null) {
            // shutdownNow interrupts a running task and drops pending ones; the executor object
            // stays but is shut down, which the next schedule detects.
            executor.shutdownNow();
        }
    }
}
