/*
 * Forwards a failure to MatchHttpApi.getHostGuestFbHistoryError together with the ScopeCallback
 * held by ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getHostGuestFbHistory request to its callback. */
public class GetHostGuestFbHistoryOnError extends ErrorConsumer<ScopeCallback> {

    public GetHostGuestFbHistoryOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // This uses getHostGuestFbHistoryError, not getHostAndGuestHistoryError; the callback goes
        // first, then the ErrorInfo unaltered.
        MatchHttpApi.getHostGuestFbHistoryError(callback, info);
    }
}
