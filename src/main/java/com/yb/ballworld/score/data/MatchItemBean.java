package com.yb.ballworld.score.data;

/**
 * 赛事详情
 */
public class MatchItemBean {

    private int matchId;
    public int sportId;
    /** 是否关注：1 已关注，0 未关注 */
    private int focus;

    public int getMatchId() {
        return matchId;
    }

    public int getFocus() {
        return focus;
    }

    public int getSportId() {
        return sportId;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }
}
