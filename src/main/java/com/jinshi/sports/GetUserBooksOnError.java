/*
 * Forwards onFailed to the static MatchHttpApi.getUserBooksError, passing the inherited callback
 * field and the received ErrorInfo; this class keeps no state or logic of its own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getUserBooks request to its callback. */
public class GetUserBooksOnError extends ErrorConsumer<ScopeCallback> {

    public GetUserBooksOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getUserBooksError(callback, info);
    }
}
