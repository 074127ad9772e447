/*
 * Forwards onFailed to the static MatchHttpApi.getSeasonStageGroupsError, passing the inherited
 * callback field and the received ErrorInfo; this class adds nothing beyond that single delegating
 * call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSeasonStageGroups request to its callback. */
public class GetSeasonStageGroupsOnError extends ErrorConsumer<ScopeCallback> {

    public GetSeasonStageGroupsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSeasonStageGroupsError(callback, info);
    }
}
