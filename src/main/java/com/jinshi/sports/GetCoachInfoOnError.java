/*
 * Forwards a failure to MatchHttpApi.getCoachInfoError together with the ScopeCallback held by
 * ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getCoachInfo request to its callback. */
public class GetCoachInfoOnError extends ErrorConsumer<ScopeCallback> {

    public GetCoachInfoOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // The callback goes first, then the ErrorInfo unaltered; nothing is checked here.
        MatchHttpApi.getCoachInfoError(callback, info);
    }
}
