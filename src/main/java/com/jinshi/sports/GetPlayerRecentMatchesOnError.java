/*
 * Forwards onFailed to the static MatchHttpApi.getPlayerRecentMatchesError, passing the inherited
 * callback field and the received ErrorInfo; this class itself adds no state, checks or branching.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPlayerRecentMatches request to its callback. */
public class GetPlayerRecentMatchesOnError extends ErrorConsumer<ScopeCallback> {

    public GetPlayerRecentMatchesOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPlayerRecentMatchesError(callback, info);
    }
}
