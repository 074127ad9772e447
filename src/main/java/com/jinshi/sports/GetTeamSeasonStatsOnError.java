/*
 * Forwards onFailed to the static MatchHttpApi.getTeamSeasonStatsError with the inherited callback
 * field and the ErrorInfo as received; the class adds no state or branching beyond this delegating
 * call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getTeamSeasonStats request to its callback. */
public class GetTeamSeasonStatsOnError extends ErrorConsumer<ScopeCallback> {

    public GetTeamSeasonStatsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getTeamSeasonStatsError(callback, info);
    }
}
