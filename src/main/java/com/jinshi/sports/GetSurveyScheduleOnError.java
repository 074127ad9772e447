/*
 * Forwards onFailed to the static MatchHttpApi.getSurveyScheduleError with the inherited callback
 * field and the ErrorInfo as received; the class adds no logic beyond that single call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSurveySchedule request to its callback. */
public class GetSurveyScheduleOnError extends ErrorConsumer<ScopeCallback> {

    public GetSurveyScheduleOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSurveyScheduleError(callback, info);
    }
}
