/*
 * Single-worker background executor exposed as a lazily created singleton. createExecutor must run
 * before execute, or submitted tasks are dropped. Each submission is wrapped in a PendingTask and
 * tracked in pendingTasks.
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
 * 单线程线程池
 */

public class SingleThreadPool {

    private ThreadPoolExecutor executor;
    private final int corePoolSize = 1;
    private final int maxPoolSize = 1;
    private final long keepAliveTime = 3;
    private TimeUnit timeUnit = TimeUnit.MINUTES;
    private List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>());
    private static SingleThreadPool instance;

    private SingleThreadPool() {
    }

    public static SingleThreadPool getInstance() {
        if (instance == null) {
            synchronized (SingleThreadPool.class) {
                if (instance == null) {
                    instance = new SingleThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (executor == null) {
            return;
        }
        // Tasks run one at a time in submission order, so two tasks never overlap.
        Runnable task = new PendingTask(pendingTasks, runnable);
        pendingTasks.add(task);
        executor.execute(task);
    }

    public void createExecutor() {
        if (executor != null) {
            return;
        }
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        // The queue holds up to 500 tasks. On overflow the handler polls the oldest waiting task
        // off the queue, removes that same PendingTask from pendingTasks and retries the new one.
        // After shutdown nothing is done with the rejected task.
        executor =new ThreadPoolExecutor(corePoolSize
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // The one worker stays alive when idle, so a task after a quiet period does not wait for a
        // new thread.
        executor.allowCoreThreadTimeOut(false);
    }
}
