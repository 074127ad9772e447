/*
 * Forwards onFailed to the static MatchHttpApi.getOddTrendError with the inherited callback field
 * and the ErrorInfo as received, keeping all handling for this failure in that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getOddTrend request to its callback. */
public class GetOddTrendOnError extends ErrorConsumer<ScopeCallback> {

    public GetOddTrendOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getOddTrendError(callback, info);
    }
}
