/*
 * Forwards onFailed to the static MatchHttpApi.getRoundInfoError, passing the inherited callback
 * field and the received ErrorInfo; the class keeps no state, checks or branching of its own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getRoundInfo request to its callback. */
public class GetRoundInfoOnError extends ErrorConsumer<ScopeCallback> {

    public GetRoundInfoOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getRoundInfoError(callback, info);
    }
}
