package com.netease.nimlib.sdk;

/**
 * Stand-in for NIM's event observer.
 */
public interface Observer<T> {
    void onEvent(T event);
}
