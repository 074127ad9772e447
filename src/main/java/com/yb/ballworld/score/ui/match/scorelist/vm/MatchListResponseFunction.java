/*
 * Parses the list JSON with Gson into MatchScheduleTodayResponse and returns it. With refresh true
 * it also refreshes the sport's ScoreDataManager with NO_LOADING, on whatever thread applies the
 * function.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.score.ui.match.manager.ScoreDataManager;

import io.reactivex.functions.Function;

/**
 * Parses the schedule (the envelope's data as JSON text) and, when refresh is set, hands it to
 * the list model of the sport.
 */
public class MatchListResponseFunction implements Function<String, MatchScheduleTodayResponse> {
    private final boolean refresh;
    private final int sportType;

    public MatchListResponseFunction(boolean refresh, int sportType) {
        this.refresh = refresh;
        this.sportType = sportType;
    }

    @Override
    public MatchScheduleTodayResponse apply(String json) {
        MatchScheduleTodayResponse response = new Gson().fromJson(json, MatchScheduleTodayResponse.class);
        if (refresh) {
            // BaseScoreVM passes false and refreshes the manager itself with its own refresh type,
            // so this branch runs only for callers that pass true.
            ScoreDataManager.getManagerForSport(sportType).refreshAll(response, RefreshType.NO_LOADING);
        }
        return response;
    }
}
