/*
 * Forwards onFailed to the static MatchHttpApi.getMatchPhrasesV8Error with the inherited callback
 * field and the received ErrorInfo; any change to how this failure is reported belongs there.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getMatchPhrasesV8 request to its callback. */
public class GetMatchPhrasesV8OnError extends ErrorConsumer<ScopeCallback> {

    public GetMatchPhrasesV8OnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getMatchPhrasesV8Error(callback, info);
    }
}
