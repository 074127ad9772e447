/*
 * Forwards onFailed to the static MatchHttpApi.getTennisEventsError, passing the inherited
 * callback field and the received ErrorInfo; the class keeps no state, checks or branching of its
 * own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getTennisEvents request to its callback. */
public class GetTennisEventsOnError extends ErrorConsumer<ScopeCallback> {

    public GetTennisEventsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getTennisEventsError(callback, info);
    }
}
