/*
 * Forwards onFailed to the static MatchHttpApi.getPromotionChartError, passing the inherited
 * callback field and the received ErrorInfo; the class holds nothing beyond this one delegating
 * call.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPromotionChart request to its callback. */
public class GetPromotionChartOnError extends ErrorConsumer<ScopeCallback> {

    public GetPromotionChartOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPromotionChartError(callback, info);
    }
}
