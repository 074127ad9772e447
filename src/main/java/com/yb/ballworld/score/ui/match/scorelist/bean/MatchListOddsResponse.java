/*
 * Odds per match id, filled by MatchListOddsResponseFunction and empty by default.
 */
package com.yb.ballworld.score.ui.match.scorelist.bean;

import com.yb.ballworld.baselib.data.match.MatchOddsBean;

import java.util.HashMap;

/**
 * The score list's odds, by match id.
 */
public class MatchListOddsResponse {
    public HashMap<Integer, MatchOddsBean> oddsMap = new HashMap<>();
}
