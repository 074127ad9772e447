/*
 * Background producer whose returned value an OnRxMainListener later receives.
 */
package com.yb.ballworld.common.baserx;

/**
 * Work run on a background thread; its result goes to an OnRxMainListener.
 */
public interface OnRxSubListener<T> {

    T onSubThread();
}
