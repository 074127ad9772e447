/*
 * Forwards a failure to MatchHttpApi.getGoalDistributionError together with the ScopeCallback held
 * by ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getGoalDistribution request to its callback. */
public class GetGoalDistributionOnError extends ErrorConsumer<ScopeCallback> {

    public GetGoalDistributionOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // This uses getGoalDistributionError, not getGoalDistributeError; the callback goes first,
        // then the ErrorInfo unaltered.
        MatchHttpApi.getGoalDistributionError(callback, info);
    }
}
