/*
 * Forwards onFailed to the static MatchHttpApi.getPlayerRecentSeasonsError with the inherited
 * callback field and the ErrorInfo as received; changes to this failure path belong in that
 * method.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ScopeCallback;

/** Hands a failed getPlayerRecentSeasons request to its callback. */
public class GetPlayerRecentSeasonsOnError extends ErrorConsumer<ScopeCallback> {

    public GetPlayerRecentSeasonsOnError(ScopeCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getPlayerRecentSeasonsError(callback, info);
    }
}
