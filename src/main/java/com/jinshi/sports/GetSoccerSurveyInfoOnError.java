/*
 * Forwards onFailed to the static MatchHttpApi.getSoccerSurveyInfoError with the inherited
 * callback field and the ErrorInfo as received; the class holds nothing beyond this one delegating
 * call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSoccerSurveyInfo request to its callback. */
public class GetSoccerSurveyInfoOnError extends ErrorConsumer<ScopeCallback> {

    public GetSoccerSurveyInfoOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSoccerSurveyInfoError(callback, info);
    }
}
