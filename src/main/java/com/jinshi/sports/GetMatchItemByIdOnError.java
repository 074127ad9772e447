/*
 * Forwards onFailed to the static MatchHttpApi.getMatchItemByIdError, passing the inherited
 * callback field and the ErrorInfo as received; the class itself keeps no state or logic.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getMatchItemById request to its callback. */
public class GetMatchItemByIdOnError extends ErrorConsumer<ScopeCallback> {

    public GetMatchItemByIdOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getMatchItemByIdError(callback, info);
    }
}
