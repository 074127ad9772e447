/*
 * Forwards onFailed to the static MatchHttpApi.getSurveyStatError, passing the inherited callback
 * field and the received ErrorInfo; any change to how this failure is reported belongs there.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSurveyStat request to its callback. */
public class GetSurveyStatOnError extends ErrorConsumer<ScopeCallback> {

    public GetSurveyStatOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSurveyStatError(callback, info);
    }
}
