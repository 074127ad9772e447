/*
 * Unpacks each LiveDataResult that a LiveDataWrap publishes and routes it to onSuccess or to
 * onFailed with the code and message.
 */
package com.yb.ballworld.common.livedata;

import androidx.lifecycle.Observer;

/**
 * An observer of a LiveDataWrap that receives the data or the error of each result.
 */
public abstract class LiveDataObserver<T> implements Observer<LiveDataResult<T>> {

    @Override
    public void onChanged(LiveDataResult<T> result) {
        // A null result reaches neither callback.
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFailed(result.getErrorCode(), result.getErrorMsg());
        }
    }

    public abstract void onSuccess(T data);

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    public void onFailed(int code, String msg) {
    }
}
