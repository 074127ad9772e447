/*
 * Holds a live room's basic details: the ids linking it to an anchor, a chat, a room and a match,
 * its display texts, and an anchor detail object. Everything is read-only after parsing except
 * hotCount.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 直播间基础信息
 */
public class LiveDetailBasicEntity {

    /** 直播类型（运动类型） */
    private int liveType;

    public int getLiveType() {
        return liveType;
    }

    private String anchorId;
    private String chatId;
    private String roomId;
    /**
     * A long that defaults to 0 when the answer lacks it.
     */
    private long roomRecordId;
    private String roomDesc;
    private String matchId;
    /**
     * sportId is a string here while liveType is an int, so compare them only after converting one
     * of them.
     */
    private String sportId;
    /**
     * A boxed Integer that may be null; unboxing it without a check throws.
     */
    private Integer leagueId;
    private String showImType;
    private String liveTitle;
    private boolean test;
    private String stb;
    /**
     * The only field with a setter, so the heat shown can be replaced without reading the room
     * again.
     */
    private String hotCount;
    /**
     * isGreenLive is an int flag, not a boolean.
     */
    private int isGreenLive;
    private String openingMessage;
    private String openingMessageStatus;
    /** An empty anchor until an answer names one, as in the fallback for a failed request. */
    private LiveDetailEntityV4.AnchorDetailBean anchorDetail = new LiveDetailEntityV4.AnchorDetailBean();

    public String getAnchorId() {
        return anchorId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public String getShowImType() {
        return showImType;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public boolean isTest() {
        return test;
    }

    public String getStb() {
        return stb;
    }

    public String getHotCount() {
        return hotCount;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getOpeningMessage() {
        return openingMessage;
    }

    public String getOpeningMessageStatus() {
        return openingMessageStatus;
    }

    /**
     * With the default constructor the field starts as an empty bean rather than null, so it is
     * null only when something sets it to null.
     */
    public LiveDetailEntityV4.AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }
}
