/*
 * Forwards onFailed to the static MatchHttpApi.getWorldRankError, passing the inherited callback
 * field and the received ErrorInfo; any change to how this failure is reported belongs there.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getWorldRank request to its callback. */
public class GetWorldRankOnError extends ErrorConsumer<ScopeCallback> {

    public GetWorldRankOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getWorldRankError(callback, info);
    }
}
