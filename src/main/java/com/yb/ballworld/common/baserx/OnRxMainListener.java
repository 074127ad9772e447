/*
 * Callback for a result delivered on the main thread, paired with OnRxSubListener; t is marked
 * non-null.
 */
package com.yb.ballworld.common.baserx;

import androidx.annotation.NonNull;

/**
 * Receives the result of background work on the main thread.
 */
public interface OnRxMainListener<T> {

    void onMainThread(@NonNull T t);
}
