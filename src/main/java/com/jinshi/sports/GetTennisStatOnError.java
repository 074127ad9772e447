/*
 * Forwards onFailed to the static MatchHttpApi.getTennisStatError with the inherited callback
 * field and the ErrorInfo as received, so all handling of this failure lives in that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getTennisStat request to its callback. */
public class GetTennisStatOnError extends ErrorConsumer<ScopeCallback> {

    public GetTennisStatOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getTennisStatError(callback, info);
    }
}
