/*
 * Forwards onFailed to the static MatchHttpApi.getMyBooksError, passing the inherited callback
 * field and the ErrorInfo as received; this class adds no state or branching.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getMyBooks request to its callback. */
public class GetMyBooksOnError extends ErrorConsumer<ScopeCallback> {

    public GetMyBooksOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getMyBooksError(callback, info);
    }
}
