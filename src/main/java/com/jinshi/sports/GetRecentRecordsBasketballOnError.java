/*
 * Forwards onFailed to the static MatchHttpApi.getRecentRecordsBasketballError with the inherited
 * callback field and the ErrorInfo as received; all handling of this failure is left to that
 * method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getRecentRecordsBasketball request to its callback. */
public class GetRecentRecordsBasketballOnError extends ErrorConsumer<ScopeCallback> {

    public GetRecentRecordsBasketballOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getRecentRecordsBasketballError(callback, info);
    }
}
