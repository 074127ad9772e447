/*
 * Forwards onFailed to the static MatchHttpApi.getSurveyInfoV10Error, passing the inherited
 * callback field and the received ErrorInfo; all handling of this failure is left to that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSurveyInfoV10 request to its callback. */
public class GetSurveyInfoV10OnError extends ErrorConsumer<ScopeCallback> {

    public GetSurveyInfoV10OnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSurveyInfoV10Error(callback, info);
    }
}
