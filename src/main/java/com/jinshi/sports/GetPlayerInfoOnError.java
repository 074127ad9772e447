/*
 * Forwards onFailed to the static MatchHttpApi.getPlayerInfoError, passing the inherited callback
 * field and the received ErrorInfo; the class holds nothing but this single delegating call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPlayerInfo request to its callback. */
public class GetPlayerInfoOnError extends ErrorConsumer<ScopeCallback> {

    public GetPlayerInfoOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPlayerInfoError(callback, info);
    }
}
