/*
 * Holds one single-thread executor, so disk tasks handed to diskIO run one at a time in submission
 * order.
 */
package com.yb.ballworld.common.data;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for the database work that must not run on the main thread.
 */
public class DbExecutors {

    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public Executor diskIO() {
        return diskIO;
    }
}
