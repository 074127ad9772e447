/*
 * Forwards onFailed to the static MatchHttpApi.getUncomingHistoryError with the inherited callback
 * field and the ErrorInfo as received, keeping all handling of this failure in that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getUncomingHistory request to its callback. */
public class GetUncomingHistoryOnError extends ErrorConsumer<ScopeCallback> {

    public GetUncomingHistoryOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getUncomingHistoryError(callback, info);
    }
}
