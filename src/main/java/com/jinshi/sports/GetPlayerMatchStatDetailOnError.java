/*
 * Forwards onFailed to the static MatchHttpApi.getPlayerMatchStatDetailError with the inherited
 * callback field and the ErrorInfo as received, so all handling of this failure is done by that
 * method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPlayerMatchStatDetail request to its callback. */
public class GetPlayerMatchStatDetailOnError extends ErrorConsumer<ScopeCallback> {

    public GetPlayerMatchStatDetailOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPlayerMatchStatDetailError(callback, info);
    }
}
