package com.yb.ballworld.score.data;

/**
 * A match's header data; focus is set locally (1 when the user follows the match).
 */
public class MatchItemBean {
    private int matchId;
    public int sportId;
    private int focus;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }
}
