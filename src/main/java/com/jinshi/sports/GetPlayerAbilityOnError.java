/*
 * Forwards onFailed to the static MatchHttpApi.getPlayerAbilityError with the inherited callback
 * field and the ErrorInfo as received; this class keeps no state or logic of its own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPlayerAbility request to its callback. */
public class GetPlayerAbilityOnError extends ErrorConsumer<ScopeCallback> {

    public GetPlayerAbilityOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPlayerAbilityError(callback, info);
    }
}
