/*
 * Forwards onFailed to the static MatchHttpApi.getTennisContrastError with the inherited callback
 * field and the ErrorInfo as received; this class holds no logic beyond that single call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getTennisContrast request to its callback. */
public class GetTennisContrastOnError extends ErrorConsumer<ScopeCallback> {

    public GetTennisContrastOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getTennisContrastError(callback, info);
    }
}
