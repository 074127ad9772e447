/*
 * Pairs a list of match rows with an odds map that starts empty, so looking up a match id with no
 * odds returns null.
 */
package com.yb.ballworld.baselib.data.response;

import com.yb.ballworld.baselib.data.match.MatchOddsBean;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;

import java.util.HashMap;
import java.util.List;

/**
 * Related matches: the matches of the league list shown under a match, with their odds by match id.
 */
public class MatchRelateResponse {
    public List<MatchScheduleListItemBean> matches;
    public HashMap<Integer, MatchOddsBean> oddsMap = new HashMap<>();
}
