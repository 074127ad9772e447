/*
 * Forwards a failure to MatchHttpApi.getBasketballTeamStatError together with the ScopeCallback
 * held by ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getBasketballTeamStat request to its callback. */
public class GetBasketballTeamStatOnError extends ErrorConsumer<ScopeCallback> {

    public GetBasketballTeamStatOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // The callback goes first, then the ErrorInfo unaltered; nothing is checked here.
        MatchHttpApi.getBasketballTeamStatError(callback, info);
    }
}
