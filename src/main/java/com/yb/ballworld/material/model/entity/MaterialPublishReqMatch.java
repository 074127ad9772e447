/*
 * Holds one match's choices as strings that can only be read, through getters. MaterialPublishReq
 * has setters for the same names, and its prophecyOddsRequest takes the same type as matchOdd
 * here.
 */
package com.yb.ballworld.material.model.entity;

/**
 * One match of a prophecy to publish, as the publish screen fills it.
 */
public class MaterialPublishReqMatch {
    private String bothOdds;
    private String bothPredictionResult;
    private String guestTeamName;
    private String handicap;
    private String hostTeamName;
    private String labels;
    private String leagueId;
    private String leagueName;
    private String matchId;
    private String matchStatus;
    private String matchTime;
    private String odds;
    private String playType;
    private String predictionResult;
    private String sportId;
    /**
     * Typed MaterialPublishReqMatchOdd, whose draw and play type have setters. The odd can
     * therefore be changed while the match's own strings cannot.
     */
    private MaterialPublishReqMatchOdd matchOdd;

    public String getBothOdds() {
        return bothOdds;
    }

    public String getBothPredictionResult() {
        return bothPredictionResult;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHandicap() {
        return handicap;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getLabels() {
        return labels;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getOdds() {
        return odds;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPredictionResult() {
        return predictionResult;
    }

    public String getSportId() {
        return sportId;
    }

    public MaterialPublishReqMatchOdd getMatchOdd() {
        return matchOdd;
    }
}
