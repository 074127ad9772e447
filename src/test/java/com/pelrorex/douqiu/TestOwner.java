/*
 * Gives code that binds its work to a lifecycle or an RxLife scope an owner that is already
 * resumed, plus a scope that collects every subscription it is handed until onScopeEnd disposes
 * them all.
 */
package com.pelrorex.douqiu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.rxjava.rxlife.Scope;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A resumed lifecycle owner and an open scope, for calls that bind their result to one.
 */
public final class TestOwner implements LifecycleOwner, Scope {

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final CompositeDisposable disposables = new CompositeDisposable();

    public TestOwner() {
        // Without moving to RESUMED the registry would stay INITIALIZED, and lifecycle-bound
        // observers would never receive results.
        registry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onScopeStart(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onScopeEnd() {
        // A CompositeDisposable stays disposed, so any disposable added after this call is
        // disposed at once.
        disposables.dispose();
    }
}
