/*
 * Forwards a failure to MatchHttpApi.getFavoriteTeamTrackingError together with the ScopeCallback
 * held by ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getFavoriteTeamTracking request to its callback. */
public class GetFavoriteTeamTrackingOnError extends ErrorConsumer<ScopeCallback> {

    public GetFavoriteTeamTrackingOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // The callback goes first, then the ErrorInfo unaltered; nothing is checked here.
        MatchHttpApi.getFavoriteTeamTrackingError(callback, info);
    }
}
