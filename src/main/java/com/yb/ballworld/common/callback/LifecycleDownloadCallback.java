/*
 * Adds a progress hook to the lifecycle-bound callback; the owner goes straight to
 * LifecycleCallback, and subclasses implement onProgress along with onSuccess and onFailed.
 */
package com.yb.ballworld.common.callback;

import androidx.lifecycle.LifecycleOwner;

import rxhttp.wrapper.entity.Progress;

/**
 * A download's callback bound to a lifecycle owner: progress steps, then the result or a failure.
 */
public abstract class LifecycleDownloadCallback<T> extends LifecycleCallback<T> {

    public LifecycleDownloadCallback(LifecycleOwner owner) {
        super(owner);
    }

    public abstract void onProgress(Progress progress);
}
