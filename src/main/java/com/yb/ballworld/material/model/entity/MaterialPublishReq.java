/*
 * Puts one match of a prophecy into a single request: the fields that hold for the whole prophecy
 * sit beside that match's own fields, so each request in a list repeats the shared ones. Every
 * value is a string set one by one through a setter, and the match's odd goes in
 * prophecyOddsRequest.
 */
package com.yb.ballworld.material.model.entity;

/**
 * One published prophecy as the publish endpoint takes it.
 */
public class MaterialPublishReq {
    /**
     * authorName, levelLabel, payType, price, reason and title have namesakes in
     * MaterialPublishReqBody. userId has no namesake in either class, and the remaining strings
     * mirror MaterialPublishReqMatch one for one.
     */
    private String authorName;
    private String bothOdds;
    private String bothPredictionResult;
    private String guestTeamName;
    private String handicap;
    private String hostTeamName;
    private String labels;
    private String leagueId;
    private String leagueName;
    private String levelLabel;
    private String matchId;
    private String matchStatus;
    private String matchTime;
    private String odds;
    private String payType;
    private String playType;
    private String predictionResult;
    private String price;
    private String reason;
    private String sportId;
    private String title;
    private String userId;
    /**
     * Holds the same type as MaterialPublishReqMatch's matchOdd, but under a different field name.
     */
    private MaterialPublishReqMatchOdd prophecyOddsRequest;

    /**
     * The only getter, so play type is the one value a caller can read back from a built request.
     */
    public String getPlayType() {
        return playType;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBothOdds(String bothOdds) {
        this.bothOdds = bothOdds;
    }

    public void setBothPredictionResult(String bothPredictionResult) {
        this.bothPredictionResult = bothPredictionResult;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPredictionResult(String predictionResult) {
        this.predictionResult = predictionResult;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProphecyOddsRequest(MaterialPublishReqMatchOdd prophecyOddsRequest) {
        this.prophecyOddsRequest = prophecyOddsRequest;
    }
}
