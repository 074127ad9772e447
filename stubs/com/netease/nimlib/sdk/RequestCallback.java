package com.netease.nimlib.sdk;

/**
 * Stand-in for NIM's request callback.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
