/*
 * Forwards onFailed to the static MatchHttpApi.getSeasonRankExtendError with the inherited
 * callback field and the ErrorInfo as received; changes to how this failure is reported belong in
 * that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getSeasonRankExtend request to its callback. */
public class GetSeasonRankExtendOnError extends ErrorConsumer<ScopeCallback> {

    public GetSeasonRankExtendOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getSeasonRankExtendError(callback, info);
    }
}
