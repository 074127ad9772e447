/*
 * Forwards onFailed to the static MatchHttpApi.getPredictionError, passing the inherited callback
 * field and the received ErrorInfo; this class adds no checks, state or branching.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPrediction request to its callback. */
public class GetPredictionOnError extends ErrorConsumer<ScopeCallback> {

    public GetPredictionOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPredictionError(callback, info);
    }
}
