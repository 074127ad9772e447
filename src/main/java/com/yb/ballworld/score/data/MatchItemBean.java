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

    /** 主客队队徽 */
    public String hostTeamLogo;
    public String guestTeamLogo;
    /** 比赛状态：1 未开赛，2 进行中 */
    public int matchStatus;
    private String leagueName;
    private String hostTeamFullName;
    private String guestTeamFullName;
    private int hostTeamScore;
    private int guestTeamScore;

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }
}
