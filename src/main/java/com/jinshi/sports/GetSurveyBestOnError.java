/*
 * Forwards onFailed to the static MatchHttpApi.getSurveyBestError with the inherited callback
 * field and the ErrorInfo as received; this class keeps no state, checks or branching of its own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSurveyBest request to its callback. */
public class GetSurveyBestOnError extends ErrorConsumer<ScopeCallback> {

    public GetSurveyBestOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSurveyBestError(callback, info);
    }
}
