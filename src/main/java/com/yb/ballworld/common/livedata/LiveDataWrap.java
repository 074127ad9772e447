/*
 * Wraps a MutableLiveData of LiveDataResult, and every publish of data or an error creates a new
 * result object. Observers such as LiveDataObserver unpack each result.
 */
package com.yb.ballworld.common.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Observable data of a view model: each value or error reaches the observers as a
 * LiveDataResult.
 */
public class LiveDataWrap<T> {

    private final MutableLiveData<LiveDataResult<T>> liveData = new MutableLiveData<>();

    /**
     * Observers are bound to the owner's lifecycle and receive the latest result when the owner
     * becomes active.
     */
    public void observe(LifecycleOwner owner, Observer<LiveDataResult<T>> observer) {
        liveData.observe(owner, observer);
    }

    public LiveDataResult<T> getValue() {
        return liveData.getValue();
    }

    /** Publishes data; main thread only. */
    public void setValue(T data) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setData(data);
        liveData.setValue(result);
    }

    /** Publishes data from any thread. */
    public void postValue(T data) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setData(data);
        // The value is delivered later on the main thread. If several posts arrive before that,
        // only the last one is delivered.
        liveData.postValue(result);
    }

    /** Publishes data; main thread only. */
    public void setData(T data) {
        setValue(data);
    }

    /** Publishes an error; main thread only. */
    public void setError(int errorCode, String errorMsg) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setError(errorCode, errorMsg);
        // No error counterpart to postValue exists, so errors must be published on the main
        // thread.
        liveData.setValue(result);
    }

    /** The data of the last value published; null before any, or after an error. */
    public T getData() {
        // Also null while a posted value is still pending, because getValue sees only delivered
        // values.
        LiveDataResult<T> result = liveData.getValue();
        return result == null ? null : result.getData();
    }
}
