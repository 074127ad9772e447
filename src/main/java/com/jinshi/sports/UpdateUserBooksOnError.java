/*
 * Error callback wrapping a ScopeCallback: onFailed passes the inherited callback and the
 * ErrorInfo to the static MatchHttpApi.updateUserBooksError, which handles the failure for the
 * request it made.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed updateUserBooks request to its callback. */
public class UpdateUserBooksOnError extends ErrorConsumer<ScopeCallback> {

    public UpdateUserBooksOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.updateUserBooksError(callback, info);
    }
}
