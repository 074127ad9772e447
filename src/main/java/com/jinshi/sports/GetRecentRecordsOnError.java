/*
 * Forwards onFailed to the static MatchHttpApi.getRecentRecordsError, passing the inherited
 * callback field and the received ErrorInfo; the class adds no state or branching of its own.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getRecentRecords request to its callback. */
public class GetRecentRecordsOnError extends ErrorConsumer<ScopeCallback> {

    public GetRecentRecordsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getRecentRecordsError(callback, info);
    }
}
