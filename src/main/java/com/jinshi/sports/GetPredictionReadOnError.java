/*
 * Forwards onFailed to the static MatchHttpApi.getPredictionReadError with the inherited callback
 * field and the ErrorInfo as received; any change to this failure path belongs there.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPredictionRead request to its callback. */
public class GetPredictionReadOnError extends ErrorConsumer<ScopeCallback> {

    public GetPredictionReadOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPredictionReadError(callback, info);
    }
}
