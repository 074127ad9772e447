/*
 * Forwards onFailed to the static MatchHttpApi.getTrendChartError, passing the inherited callback
 * field and the received ErrorInfo; the class holds nothing beyond this one delegating call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getTrendChart request to its callback. */
public class GetTrendChartOnError extends ErrorConsumer<ScopeCallback> {

    public GetTrendChartOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getTrendChartError(callback, info);
    }
}
