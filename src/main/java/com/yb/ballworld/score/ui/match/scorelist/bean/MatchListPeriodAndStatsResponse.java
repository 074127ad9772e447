/*
 * Two maps keyed by match id and filled by MatchListPeriodAndStatsResponseFunction: a parsed match
 * always has stats here, but a period only when its row had one.
 */
package com.yb.ballworld.score.ui.match.scorelist.bean;

import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

import java.util.HashMap;

/**
 * The score list's period scores and stats (corners, cards), by match id.
 */
public class MatchListPeriodAndStatsResponse {
    public HashMap<Integer, MatchScheduleTodayPeriodBean> periodMap = new HashMap<>();
    public HashMap<Integer, MatchScheduleTodayStatsResponseItemBean> statsMap = new HashMap<>();
}
