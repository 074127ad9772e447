/*
 * Parses each JSON text into a MatchOddsBean and keys the beans by match id; null parses are
 * skipped, and a repeated match id keeps the last bean.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.match.MatchOddsBean;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Parses the odds list (one JSON object per match) into odds by match id.
 */
public class MatchListOddsResponseFunction implements Function<List<String>, MatchListOddsResponse> {

    @Override
    public MatchListOddsResponse apply(List<String> list) {
        MatchListOddsResponse response = new MatchListOddsResponse();
        Gson gson = new Gson();
        for (String item : list) {
            MatchOddsBean odds = gson.fromJson(item, MatchOddsBean.class);
            if (odds != null) {
                response.oddsMap.put(odds.matchId, odds);
            }
        }
        return response;
    }

    /** The answer used when the odds can't be had: no odds for any match. */
    public static MatchListOddsResponse emptyResponse() {
        // A new instance on every call, so a caller may fill it without affecting other callers.
        return new MatchListOddsResponse();
    }
}
