/*
 * Forwards onFailed to the static MatchHttpApi.getSoccerIntegralRankError with the inherited
 * callback field and the ErrorInfo as received; this class adds no checks, state or branching
 * here.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSoccerIntegralRank request to its callback. */
public class GetSoccerIntegralRankOnError extends ErrorConsumer<ScopeCallback> {

    public GetSoccerIntegralRankOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSoccerIntegralRankError(callback, info);
    }
}
