/*
 * Forwards a failure to MatchHttpApi.getAllRecentRecordsError together with the ScopeCallback held
 * by ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getAllRecentRecords request to its callback. */
public class GetAllRecentRecordsOnError extends ErrorConsumer<ScopeCallback> {

    public GetAllRecentRecordsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // The callback goes first, then the ErrorInfo unaltered; nothing is checked here.
        MatchHttpApi.getAllRecentRecordsError(callback, info);
    }
}
