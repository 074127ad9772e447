/*
 * Forwards onFailed to the static MatchHttpApi.getMatchPhrasesError with the inherited callback
 * field and the ErrorInfo as received, so failure handling for this request lives in that method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getMatchPhrases request to its callback. */
public class GetMatchPhrasesOnError extends ErrorConsumer<ScopeCallback> {

    public GetMatchPhrasesOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getMatchPhrasesError(callback, info);
    }
}
