/*
 * Forwards onFailed to the static MatchHttpApi.getValueRankPlayersError with the inherited
 * callback field and the ErrorInfo as received; the class adds no checks, state or branching of
 * its own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getValueRankPlayers request to its callback. */
public class GetValueRankPlayersOnError extends ErrorConsumer<ScopeCallback> {

    public GetValueRankPlayersOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getValueRankPlayersError(callback, info);
    }
}
