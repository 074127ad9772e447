/*
 * Turns the ApiCallback calls into main-thread calls: onSuccess and onFailed post to one shared
 * main-looper Handler, which later runs onUISuccess or onUIFailed.
 */
package com.yb.ballworld.common.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * A callback whose results are handed to the main thread.
 */
public abstract class OnUICallback<T> implements ApiCallback<T> {

    /**
     * Static, so every instance shares one Handler; posting is asynchronous, so the UI method runs
     * after onSuccess or onFailed has returned, even when they were called on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onUISuccess(T data);

    public abstract void onUIFailed(int errCode, String errMsg);

    @Override
    public void onSuccess(T data) {
        MAIN.post(() -> onUISuccess(data));
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        MAIN.post(() -> onUIFailed(errCode, errMsg));
    }
}
