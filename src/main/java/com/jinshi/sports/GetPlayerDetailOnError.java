/*
 * Forwards onFailed to the static MatchHttpApi.getPlayerDetailError, passing the inherited
 * callback field and the received ErrorInfo; any change to this failure path belongs in that
 * method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPlayerDetail request to its callback. */
public class GetPlayerDetailOnError extends ErrorConsumer<ScopeCallback> {

    public GetPlayerDetailOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPlayerDetailError(callback, info);
    }
}
