/*
 * Forwards onFailed to the static MatchHttpApi.loadMatchItemError with the inherited callback
 * field and the ErrorInfo as received; this class keeps no state, checks or logic of its own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed loadMatchItem request to its callback. */
public class LoadMatchItemOnError extends ErrorConsumer<ScopeCallback> {

    public LoadMatchItemOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.loadMatchItemError(callback, info);
    }
}
