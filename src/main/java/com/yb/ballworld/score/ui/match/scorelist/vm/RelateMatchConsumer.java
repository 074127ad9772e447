/*
 * Collects answers that arrive separately and rebuilds one related-match payload on each arrival,
 * so the view is refreshed as each piece comes in.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchRelateResponse;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Related matches: receives the merged answers of the league list, odds, periods and stats,
 * told apart by type (they come in any order), and keeps each. Once the league list is there,
 * and again on each later answer, it posts the league's matches to the view model's
 * relateMatchData: without the shown match, each with its period, stats and followed flag, and
 * with the odds by match id.
 */
public class RelateMatchConsumer implements Consumer<Object> {

    private final BaseScoreVM viewModel;
    private final int matchId;
    private final int sportType;
    /**
     * Latest answer of each kind. Each stays null until its answer arrives, and a later answer of
     * the same type replaces it.
     */
    private MatchRelateResponse relate;
    private MatchListOddsResponse odds;
    private MatchListPeriodAndStatsResponse periodAndStats;

    public RelateMatchConsumer(BaseScoreVM viewModel, int matchId, int sportType) {
        this.viewModel = viewModel;
        this.matchId = matchId;
        this.sportType = sportType;
    }

    @Override
    public void accept(Object result) {
        // An object of any other type is not stored. It still leads to a repost below if the
        // league list is already held.
        if (result instanceof MatchRelateResponse) {
            relate = (MatchRelateResponse) result;
        } else if (result instanceof MatchListOddsResponse) {
            odds = (MatchListOddsResponse) result;
        } else if (result instanceof MatchListPeriodAndStatsResponse) {
            periodAndStats = (MatchListPeriodAndStatsResponse) result;
        }
        // Nothing is posted without the league list. Odds or periods that arrive first are kept
        // and applied once it comes.
        if (relate == null) {
            return;
        }
        // The new list replaces relate.matches, so a later call loops over the already filtered
        // list and the shown match never comes back.
        List<MatchScheduleListItemBean> matches = new ArrayList<>();
        if (relate.matches != null) {
            for (MatchScheduleListItemBean match : relate.matches) {
                if (match.matchId == matchId) {
                    continue;
                }
                if (periodAndStats != null) {
                    // Only a key that is present overwrites a value. A match missing from a map
                    // keeps the period or penalty set on an earlier pass.
                    if (periodAndStats.periodMap.containsKey(match.matchId)) {
                        match.period = periodAndStats.periodMap.get(match.matchId);
                    }
                    if (periodAndStats.statsMap.containsKey(match.matchId)) {
                        match.penalty = periodAndStats.statsMap.get(match.matchId);
                    }
                }
                // Recomputed on every pass from the current user id and device id, so a follow
                // change between answers is picked up.
                match.setFocus(FollowedRepository.isFollowed(match.matchId, sportType, BaseHttpApi.loadUserId(), BaseHttpApi.getDeviceId()) ? 1 : 0);
                matches.add(match);
            }
        }
        relate.matches = matches;
        // Without odds, the response keeps whatever oddsMap it already carried.
        if (odds != null) {
            relate.oddsMap = odds.oddsMap;
        }
        // The same relate object is posted each time, changed in place.
        viewModel.relateMatchData.setData(relate);
    }
}
