/*
 * Error callback wrapping a ScopeCallback: onFailed passes the inherited callback and the
 * ErrorInfo to the static MatchHttpApi.setMatchPushError, which handles the failure for the
 * request it made.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed setMatchPush request to its callback. */
public class SetMatchPushOnError extends ErrorConsumer<ScopeCallback> {

    public SetMatchPushOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.setMatchPushError(callback, info);
    }
}
