/*
 * Wraps a runnable so that this wrapper leaves the pool's shared pending list when the runnable
 * finishes.
 */
package com.yb.ballworld.common.threadpool;

import java.util.List;

/**
 * A pool's task that takes itself off the pool's pending list once it has run.
 */
class PendingTask implements Runnable {
    private final List<Runnable> pendingTasks;
    private final Runnable runnable;

    PendingTask(List<Runnable> pendingTasks, Runnable runnable) {
        this.pendingTasks = pendingTasks;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            // Removal is in finally, so the entry goes even when the task throws. remove matches
            // this wrapper, which has no equals of its own, so the list must hold the wrapper and
            // not the inner runnable.
            pendingTasks.remove(this);
        }
    }
}
