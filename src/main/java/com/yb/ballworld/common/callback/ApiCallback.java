/*
 * Two-method result contract that the other callback classes in this package build on.
 */
package com.yb.ballworld.common.callback;

/**
 * Result of one backend request: the parsed data, or a failure code and message.
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    void onFailed(int errCode, String errMsg);
}
