/*
 * Pairs an ApiCallback with the LifecycleOwner given at construction; subclasses still implement
 * onSuccess and onFailed, and request code reads the owner through getOwner.
 */
package com.yb.ballworld.common.callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * A callback bound to a lifecycle owner (a screen): the request ends when the owner is destroyed.
 */
public abstract class LifecycleCallback<T> implements ApiCallback<T> {

    private final LifecycleOwner owner;

    public LifecycleCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }
}
