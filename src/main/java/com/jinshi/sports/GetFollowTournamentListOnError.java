/*
 * Forwards a failure to MatchHttpApi.getFollowTournamentListError together with the ScopeCallback
 * held by ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getFollowTournamentList request to its callback. */
public class GetFollowTournamentListOnError extends ErrorConsumer<ScopeCallback> {

    public GetFollowTournamentListOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // This uses the List bridge, not getFollowTournamentsError; the callback goes first, then
        // the ErrorInfo unaltered.
        MatchHttpApi.getFollowTournamentListError(callback, info);
    }
}
