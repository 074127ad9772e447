/*
 * Forwards a failure to MatchHttpApi.getCompanyMatchOddError together with the ScopeCallback held
 * by ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getCompanyMatchOdd request to its callback. */
public class GetCompanyMatchOddOnError extends ErrorConsumer<ScopeCallback> {

    public GetCompanyMatchOddOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // The callback goes first, then the ErrorInfo unaltered; nothing is checked here.
        MatchHttpApi.getCompanyMatchOddError(callback, info);
    }
}
