/*
 * Forwards onFailed to the static MatchHttpApi.getQuarterStatsError with the inherited callback
 * field and the ErrorInfo as received, so handling of this failure lives in that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getQuarterStats request to its callback. */
public class GetQuarterStatsOnError extends ErrorConsumer<ScopeCallback> {

    public GetQuarterStatsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getQuarterStatsError(callback, info);
    }
}
