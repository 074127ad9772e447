// Stand-in for the RxLife library (com.rxjava.rxlife.RxLife): converters for Observable.as(..)
// that deliver on the Android main thread and dispose when the LifecycleOwner is destroyed or
// the Scope ends. a and d take a LifecycleOwner; e takes a Scope. A null
// owner or scope ties the subscription to nothing.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> a(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, null, owner);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> d(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, null, owner);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> e(Scope scope) {
        return upstream -> new ObservableLife<>(upstream, scope, null);
    }
}
