/*
 * Forwards onFailed to the static MatchHttpApi.getTipsListError, passing the inherited callback
 * field and the received ErrorInfo; this class adds no state, checks or branching.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getTipsList request to its callback. */
public class GetTipsListOnError extends ErrorConsumer<ScopeCallback> {

    public GetTipsListOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getTipsListError(callback, info);
    }
}
