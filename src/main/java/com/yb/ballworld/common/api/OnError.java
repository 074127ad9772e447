/*
 * Lets an RxJava error callback be written as a lambda taking ErrorInfo, because accept wraps each
 * Throwable first.
 */
package com.yb.ballworld.common.api;

import io.reactivex.functions.Consumer;

public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable t) throws Exception {
        onFailed(new ErrorInfo(t));
    }

    void onFailed(ErrorInfo errorInfo) throws Exception;
}
