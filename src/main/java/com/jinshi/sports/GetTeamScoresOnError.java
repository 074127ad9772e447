/*
 * Forwards onFailed to the static MatchHttpApi.getTeamScoresError, passing the inherited callback
 * field and the received ErrorInfo, keeping all handling of this failure inside that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getTeamScores request to its callback. */
public class GetTeamScoresOnError extends ErrorConsumer<ScopeCallback> {

    public GetTeamScoresOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getTeamScoresError(callback, info);
    }
}
