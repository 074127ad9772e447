/*
 * The parameter is fixed at construction, and RxJavaUtils passes getParam() into doInThread; a
 * null result reaches doInUIThread as null.
 */
package com.yb.ballworld.rxjava.task;

/**
 * A task for RxJavaUtils.execute: doInThread runs on a background thread with the given
 * parameter, and its result goes to doInUIThread on the main thread.
 */
public abstract class RxAsyncTask<P, R> {

    private final P param;

    public RxAsyncTask(P param) {
        this.param = param;
    }

    public P getParam() {
        return param;
    }

    public abstract R doInThread(P param);

    public abstract void doInUIThread(R result);
}
