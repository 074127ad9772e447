/*
 * Forwards a failure to MatchHttpApi.getBestStatNewError together with the ScopeCallback held by
 * ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getBestStatNew request to its callback. */
public class GetBestStatNewOnError extends ErrorConsumer<ScopeCallback> {

    public GetBestStatNewOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // The callback goes first, then the ErrorInfo unaltered; nothing is checked here.
        MatchHttpApi.getBestStatNewError(callback, info);
    }
}
