/*
 * Forwards onFailed to the static MatchHttpApi.getRefereeInfoError, passing the inherited callback
 * field and the received ErrorInfo; this class holds no logic beyond that single call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getRefereeInfo request to its callback. */
public class GetRefereeInfoOnError extends ErrorConsumer<ScopeCallback> {

    public GetRefereeInfoOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getRefereeInfoError(callback, info);
    }
}
