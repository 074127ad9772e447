// Stand-in for the RxLife library (com.rxjava.rxlife.ObservableLife): the result of
// observable.as(RxLife.x(..)). b/c subscribe, deliver on AndroidSchedulers.mainThread() and
// dispose when the owner's lifecycle reaches DESTROYED (or is already there) or the Scope ends.
// b(.., OnError) lets an error lambda that reads the app's ErrorInfo compile without a cast.
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yb.ballworld.common.api.OnError;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Scope scope;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, Scope scope, LifecycleOwner owner) {
        this.upstream = upstream;
        this.scope = scope;
        this.owner = owner;
    }

    public Disposable b(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return c(onNext, onError, () -> { });
    }

    public Disposable b(Consumer<? super T> onNext, OnError onError) {
        return c(onNext, onError, () -> { });
    }

    public Disposable c(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        LifeObserver<T> observer = new LifeObserver<>(onNext, onError, onComplete, scope, owner);
        // Every subscription made here is moved to the Android main thread with observeOn,
        // whichever converter built it; RxLife itself does that only for its OnMain converters and
        // otherwise leaves delivery on the upstream thread.
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observer;
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static void runOnMain(Runnable runnable) {
        if (onMainThread()) {
            runnable.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(runnable);
        }
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {

        private final AtomicReference<Disposable> upstream = new AtomicReference<>();
        private final Consumer<? super T> onNext;
        private final Consumer<? super Throwable> onError;
        private final Action onComplete;
        private final Scope scope;
        private final LifecycleOwner owner;

        LifeObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                     Scope scope, LifecycleOwner owner) {
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.scope = scope;
            this.owner = owner;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (!DisposableHelper.setOnce(upstream, d)) {
                return;
            }
            if (owner != null) {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                    return;
                }
                runOnMain(() -> {
                    if (!isDisposed()) {
                        owner.getLifecycle().addObserver(this);
                    }
                });
            } else if (scope != null) {
                scope.onScopeStart(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (isDisposed()) {
                return;
            }
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.get().dispose();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (isDisposed()) {
                RxJavaPlugins.onError(t);
                return;
            }
            finish();
            try {
                onError.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        }

        @Override
        public void onComplete() {
            if (isDisposed()) {
                return;
            }
            finish();
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        }

        @Override
        public void dispose() {
            if (DisposableHelper.dispose(upstream)) {
                unbind();
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.get() == DisposableHelper.DISPOSED;
        }

        /** Marks the subscription done and stops watching the lifecycle. */
        private void finish() {
            upstream.lazySet(DisposableHelper.DISPOSED);
            unbind();
        }

        private void unbind() {
            if (owner != null) {
                runOnMain(() -> owner.getLifecycle().removeObserver(this));
            }
        }
    }
}
