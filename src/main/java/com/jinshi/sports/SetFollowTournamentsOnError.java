/*
 * Error callback wrapping a ScopeCallback: onFailed passes the inherited callback and the
 * ErrorInfo to the static MatchHttpApi.setFollowTournamentsError, so the failure goes back through
 * the HTTP layer that made the request.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed setFollowTournaments request to its callback. */
public class SetFollowTournamentsOnError extends ErrorConsumer<ScopeCallback> {

    public SetFollowTournamentsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.setFollowTournamentsError(callback, info);
    }
}
