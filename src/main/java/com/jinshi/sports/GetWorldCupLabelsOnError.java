/*
 * Forwards onFailed to the static MatchHttpApi.getWorldCupLabelsError; its type parameter is
 * ApiCallback, not ScopeCallback, so that method must accept an ApiCallback and the ErrorInfo.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ApiCallback;

/** Hands a failed getWorldCupLabels request to its callback. */
public class GetWorldCupLabelsOnError extends ErrorConsumer<ApiCallback> {

    public GetWorldCupLabelsOnError(ApiCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getWorldCupLabelsError(callback, info);
    }
}
