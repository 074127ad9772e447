/*
 * Forwards onFailed to the static MatchHttpApi.getOddsBooksError; unlike most siblings the type
 * parameter is LifecycleCallback, so that method must accept a LifecycleCallback plus the
 * ErrorInfo.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.LifecycleCallback;

/** Hands a failed getOddsBooks request to its callback. */
public class GetOddsBooksOnError extends ErrorConsumer<LifecycleCallback> {

    public GetOddsBooksOnError(LifecycleCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getOddsBooksError(callback, info);
    }
}
