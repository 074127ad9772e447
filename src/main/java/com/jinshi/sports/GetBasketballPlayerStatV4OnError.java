/*
 * Forwards a failure to MatchHttpApi.getBasketballPlayerStatV4Error together with the
 * ScopeCallback held by ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getBasketballPlayerStatV4 request to its callback. */
public class GetBasketballPlayerStatV4OnError extends ErrorConsumer<ScopeCallback> {

    public GetBasketballPlayerStatV4OnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // This targets the V4 bridge, not getBasketballPlayerStatError; the callback goes first,
        // then the ErrorInfo unaltered.
        MatchHttpApi.getBasketballPlayerStatV4Error(callback, info);
    }
}
