/*
 * Forwards onFailed to the static MatchHttpApi.getRankByPointGroupError, passing the inherited
 * callback field and the received ErrorInfo; this class keeps no state, checks or logic of its
 * own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getRankByPointGroup request to its callback. */
public class GetRankByPointGroupOnError extends ErrorConsumer<ScopeCallback> {

    public GetRankByPointGroupOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getRankByPointGroupError(callback, info);
    }
}
