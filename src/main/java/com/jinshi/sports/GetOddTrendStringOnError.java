/*
 * Forwards onFailed to the static MatchHttpApi.getOddTrendStringError, passing the inherited
 * callback field and the received ErrorInfo; the class holds no logic beyond this one call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getOddTrendString request to its callback. */
public class GetOddTrendStringOnError extends ErrorConsumer<ScopeCallback> {

    public GetOddTrendStringOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getOddTrendStringError(callback, info);
    }
}
