/*
 * Forwards onFailed to the static MatchHttpApi.getPlayerInfoDetailError with the inherited
 * callback field and the ErrorInfo as received, adding no state or branching of its own here.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPlayerInfoDetail request to its callback. */
public class GetPlayerInfoDetailOnError extends ErrorConsumer<ScopeCallback> {

    public GetPlayerInfoDetailOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPlayerInfoDetailError(callback, info);
    }
}
