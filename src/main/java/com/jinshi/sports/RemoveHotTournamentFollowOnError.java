/*
 * Error callback wrapping a ScopeCallback: onFailed passes the inherited callback and the
 * ErrorInfo to the static MatchHttpApi.removeHotTournamentFollowError, so the failure goes back
 * through the HTTP layer that made the request.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed removeHotTournamentFollow request to its callback. */
public class RemoveHotTournamentFollowOnError extends ErrorConsumer<ScopeCallback> {

    public RemoveHotTournamentFollowOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.removeHotTournamentFollowError(callback, info);
    }
}
