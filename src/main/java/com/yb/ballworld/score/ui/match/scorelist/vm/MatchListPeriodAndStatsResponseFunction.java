/*
 * Each row is read as a JSON tree, so the nested period object and the flat stats fields can be
 * parsed separately from the same row.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Parses the period and stats list (one JSON object per match: matchId, the stats counts and a
 * "period" object) into periods and stats by match id.
 */
public class MatchListPeriodAndStatsResponseFunction implements Function<List<String>, MatchListPeriodAndStatsResponse> {

    @Override
    public MatchListPeriodAndStatsResponse apply(List<String> list) {
        MatchListPeriodAndStatsResponse response = new MatchListPeriodAndStatsResponse();
        Gson gson = new Gson();
        for (String item : list) {
            // Each item must be a JSON object with a numeric matchId; any other shape throws and
            // fails the whole parse.
            JsonObject row = new JsonParser().parse(item).getAsJsonObject();
            int matchId = row.get("matchId").getAsInt();
            if (row.has("period")) {
                // A period key that holds JSON null still passes has and stores null for that
                // match.
                response.periodMap.put(matchId, gson.fromJson(row.get("period"), MatchScheduleTodayPeriodBean.class));
            }
            // Stats are parsed from the whole row's top level, and a later row with the same id
            // replaces both entries. For example, {"matchId":7,"period":{...}} puts 7 in both
            // maps, while a row without period puts 7 only in statsMap.
            response.statsMap.put(matchId, gson.fromJson(row, MatchScheduleTodayStatsResponseItemBean.class));
        }
        return response;
    }

    /** The answer used when the periods and stats can't be had: none for any match. */
    public static MatchListPeriodAndStatsResponse emptyResponse() {
        return new MatchListPeriodAndStatsResponse();
    }
}
