/*
 * Forwards onFailed to the static MatchHttpApi.getRecentTournamentsError with the inherited
 * callback field and the ErrorInfo as received; any change to this failure path belongs in that
 * method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getRecentTournaments request to its callback. */
public class GetRecentTournamentsOnError extends ErrorConsumer<ScopeCallback> {

    public GetRecentTournamentsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getRecentTournamentsError(callback, info);
    }
}
