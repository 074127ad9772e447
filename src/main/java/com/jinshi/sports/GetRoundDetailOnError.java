/*
 * Forwards onFailed to the static MatchHttpApi.getRoundDetailError with the inherited callback
 * field and the ErrorInfo as received, keeping all handling of this failure in that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getRoundDetail request to its callback. */
public class GetRoundDetailOnError extends ErrorConsumer<ScopeCallback> {

    public GetRoundDetailOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getRoundDetailError(callback, info);
    }
}
