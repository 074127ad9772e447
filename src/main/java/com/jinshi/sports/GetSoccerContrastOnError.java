/*
 * Forwards onFailed to the static MatchHttpApi.getSoccerContrastError, passing the inherited
 * callback field and the received ErrorInfo; the class keeps no state or logic of its own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSoccerContrast request to its callback. */
public class GetSoccerContrastOnError extends ErrorConsumer<ScopeCallback> {

    public GetSoccerContrastOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSoccerContrastError(callback, info);
    }
}
