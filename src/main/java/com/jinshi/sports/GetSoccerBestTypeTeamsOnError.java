/*
 * Forwards onFailed to the static MatchHttpApi.getSoccerBestTypeTeamsError with the inherited
 * callback field and the ErrorInfo as received, so all handling of this failure lives in that
 * method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSoccerBestTypeTeams request to its callback. */
public class GetSoccerBestTypeTeamsOnError extends ErrorConsumer<ScopeCallback> {

    public GetSoccerBestTypeTeamsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSoccerBestTypeTeamsError(callback, info);
    }
}
