/*
 * Forwards onFailed to the static MatchHttpApi.getTeamTrackingDataError, passing the inherited
 * callback field and the received ErrorInfo; changes to this failure path belong in that method,
 * not here.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getTeamTrackingData request to its callback. */
public class GetTeamTrackingDataOnError extends ErrorConsumer<ScopeCallback> {

    public GetTeamTrackingDataOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getTeamTrackingDataError(callback, info);
    }
}
