/*
 * Callback that takes a single value of type T and returns nothing.
 */
package com.yb.ballworld.common.callback;

/**
 * An action on one value.
 */
public interface Action1<T> {

    void call(T t);
}
