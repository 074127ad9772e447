/*
 * Creates pool threads that first set their own Android priority to the value given at
 * construction, then run the executor's runnable, printing any Exception instead of propagating
 * it.
 */
package com.yb.ballworld.common.threadpool;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * 自定义线程池的ThreadFactory
 */

public class PriorityThreadFactory implements ThreadFactory {

    private final int priority;

    PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        return new Thread(() -> {
            try {
                Process.setThreadPriority(priority);
                runnable.run();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

}
