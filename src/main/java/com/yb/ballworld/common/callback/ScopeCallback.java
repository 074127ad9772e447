/*
 * Like LifecycleCallback but keyed to an rxlife Scope instead of a LifecycleOwner; subclasses
 * implement the two ApiCallback methods.
 */
package com.yb.ballworld.common.callback;

import com.rxjava.rxlife.Scope;

/**
 * A callback bound to a scope (a view model): the request ends with the scope.
 */
public abstract class ScopeCallback<T> implements ApiCallback<T> {

    private final Scope owner;

    public ScopeCallback(Scope owner) {
        this.owner = owner;
    }

    public Scope getOwner() {
        return owner;
    }
}
