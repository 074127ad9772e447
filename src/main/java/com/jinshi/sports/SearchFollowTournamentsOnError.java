/*
 * Error callback wrapping a ScopeCallback: onFailed passes the inherited callback and the
 * ErrorInfo to the static MatchHttpApi.searchFollowTournamentsError, so the failure goes back
 * through the HTTP layer that made the request.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed searchFollowTournaments request to its callback. */
public class SearchFollowTournamentsOnError extends ErrorConsumer<ScopeCallback> {

    public SearchFollowTournamentsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.searchFollowTournamentsError(callback, info);
    }
}
