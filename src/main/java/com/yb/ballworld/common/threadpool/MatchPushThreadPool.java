/*
 * Single-worker background executor with a bounded queue, exposed as a lazily created singleton.
 * createExecutor must run before execute; until it does, submitted tasks are silently dropped.
 * Each task is wrapped in a PendingTask and added to pendingTasks before it is submitted. The
 * rejection handler keeps that list in step with the queue whenever it discards a task.
 */
package com.yb.ballworld.common.threadpool;

import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 比分线程池
 */

public class MatchPushThreadPool {
    private ThreadPoolExecutor executor;
    private final int corePoolSize = 1;
    private final int maxPoolSize = 1;
    private final long keepAliveTime = 3;
    private TimeUnit timeUnit = TimeUnit.MINUTES;
    private List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>());
    private static MatchPushThreadPool instance;

    private MatchPushThreadPool() {
    }

    public static MatchPushThreadPool getInstance() {
        if (instance == null) {
            synchronized (MatchPushThreadPool.class) {
                if (instance == null) {
                    instance = new MatchPushThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (executor == null) {
            return;
        }
        Runnable task = new PendingTask(pendingTasks, runnable);
        pendingTasks.add(task);
        executor.execute(task);
    }

    public void createExecutor() {
        if (executor != null) {
            return;
        }
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        // One worker at background priority and at most 500 waiting tasks. When a task arrives
        // while the worker is busy and 500 are queued, the handler drops the oldest queued task
        // and resubmits the new one. The dropped task is also removed from pendingTasks; this
        // works because the queue holds the same PendingTask objects.
        executor = new ThreadPoolExecutor(corePoolSize
                , maxPoolSize
                , keepAliveTime
                , timeUnit
                , new LinkedBlockingDeque<Runnable>(500), threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy() {

            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                try {
                    // 此处默认最早的线程优先级最低，丢弃最早的任务，重新尝试执行新的任务
                    if (!executor.isShutdown()) {
                        pendingTasks.remove(executor.getQueue().poll());
                        executor.execute(r);
                    } else {
                        // After shutdown the rejected task will never run, so it is taken out of
                        // pendingTasks.
                        pendingTasks.remove(r);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // Keeps the single worker alive while idle; with core and max both 1, the three-minute
        // keep-alive never ends it.
        executor.allowCoreThreadTimeOut(false);
    }
}
