/*
 * Forwards onFailed to the static MatchHttpApi.getSoccerSurveyScheduleError, passing the inherited
 * callback field and the received ErrorInfo, so handling of this failure is done entirely by that
 * method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSoccerSurveySchedule request to its callback. */
public class GetSoccerSurveyScheduleOnError extends ErrorConsumer<ScopeCallback> {

    public GetSoccerSurveyScheduleOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSoccerSurveyScheduleError(callback, info);
    }
}
