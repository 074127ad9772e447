/*
 * Shared base of the per-request error handlers, generic over the callback type so each subclass
 * keeps its own.
 */
package com.jinshi.sports;

import com.yb.ballworld.common.api.OnError;

/**
 * Error consumer of one request: keeps the callback the request was made with, and each subclass
 * hands a failure (as ErrorInfo, see OnError) to that callback through the API's error bridge.
 */
public abstract class ErrorConsumer<C> implements OnError {

    /**
     * Final and set only in the constructor, so a handler always reports to one callback; null is
     * not rejected here.
     */
    protected final C callback;

    public ErrorConsumer(C callback) {
        this.callback = callback;
    }
}
