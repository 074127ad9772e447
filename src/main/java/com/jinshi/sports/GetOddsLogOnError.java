/*
 * Forwards onFailed to the static MatchHttpApi.getOddsLogError with the inherited callback field
 * and the ErrorInfo as received; the class adds no state or branching.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getOddsLog request to its callback. */
public class GetOddsLogOnError extends ErrorConsumer<ScopeCallback> {

    public GetOddsLogOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getOddsLogError(callback, info);
    }
}
