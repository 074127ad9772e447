/*
 * Forwards onFailed to the static MatchHttpApi.getTennisStatisticsError; here the type parameter
 * is LiveDataWrap rather than a callback type, so that method must accept a LiveDataWrap plus the
 * ErrorInfo.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.livedata.LiveDataWrap;

/** Hands a failed getTennisStatistics request to its callback. */
public class GetTennisStatisticsOnError extends ErrorConsumer<LiveDataWrap> {

    public GetTennisStatisticsOnError(LiveDataWrap callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        MatchHttpApi.getTennisStatisticsError(callback, info);
    }
}
