/*
 * Collects one callback result for a test into volatile fields, so the test thread sees values
 * written on another thread. scoped forwards a ScopeCallback's results into the same object.
 */
package com.pelrorex.douqiu;

import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.ScopeCallback;

/**
 * What a callback received: the data, or the failure as "code:msg".
 */
public final class Captured<T> implements ApiCallback<T> {

    public volatile T data;
    public volatile String failure;

    @Override
    public void onSuccess(T data) {
        this.data = data;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        // Code 401 with message expired is stored as "401:expired".
        failure = errCode + ":" + errMsg;
    }

    /** This catcher for a call that takes a ScopeCallback. */
    public ScopeCallback<T> scoped() {
        Captured<T> captured = this;
        return new ScopeCallback<T>(null) {
            @Override
            public void onSuccess(T data) {
                captured.onSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                captured.onFailed(errCode, errMsg);
            }
        };
    }

    /** Waits for either result. */
    public Captured<T> await() throws InterruptedException {
        // A success carrying null leaves both fields null, so await runs until TestBackend's
        // ten-second limit and then fails.
        TestBackend.await(() -> data != null || failure != null);
        return this;
    }
}
