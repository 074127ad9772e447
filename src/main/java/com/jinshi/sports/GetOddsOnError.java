/*
 * Forwards onFailed to the static MatchHttpApi.getOddsError, passing the inherited callback field
 * and the received ErrorInfo, so handling of this failure lives in that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getOdds request to its callback. */
public class GetOddsOnError extends ErrorConsumer<ScopeCallback> {

    public GetOddsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getOddsError(callback, info);
    }
}
