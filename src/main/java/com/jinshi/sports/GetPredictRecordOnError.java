/*
 * Forwards onFailed to the static MatchHttpApi.getPredictRecordError with the inherited callback
 * field and the ErrorInfo as received, keeping all handling for this failure in that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPredictRecord request to its callback. */
public class GetPredictRecordOnError extends ErrorConsumer<ScopeCallback> {

    public GetPredictRecordOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPredictRecordError(callback, info);
    }
}
