/*
 * Holds one day's matches under a start-time label. Both the label and the list are set from
 * outside, and the list is stored as given, not copied.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.entity;

import java.util.List;

/**
 * 按天分组后的赛事列表
 */
public class MatchInfoGroup {

    private String startTime;
    private List<MatchInfo> matchInfos;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<MatchInfo> getMatchInfos() {
        return matchInfos;
    }

    public void setMatchInfos(List<MatchInfo> matchInfos) {
        this.matchInfos = matchInfos;
    }
}
