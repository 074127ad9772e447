package com.netease.nimlib.sdk;

/**
 * Stand-in for a NIM request in flight: the service's answer is known when it is made, and it
 * reaches the callback as soon as one is set.
 */
public class AbortableFuture<T> {
    private final T result;
    private final int failCode;

    /** failCode 0 answers onSuccess(result), any other code onFailed(code). */
    public AbortableFuture(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
    }

    /**
     * Answers at once inside setCallback; NIM calls back when its request completes.
     */
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (failCode == 0) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(failCode);
        }
    }
}
