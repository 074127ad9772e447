/*
 * Plain Serializable holder of live room values. Each field has a matching getter and setter that
 * store and return the value unchanged, with no checks and no derived values. With only the
 * implicit no-argument constructor, the strings start as null, screenWidth and videoHeight start
 * at 0, and test starts false. Since no serialVersionUID is declared, Java derives one from the
 * class shape, so adding or removing a field changes it for any copy written before the change.
 */
package com.yb.ballworld.launcher.entity;

import java.io.Serializable;

/**
 * 直播间参数：打开时的主播和页面标识，详情到达后的房间、赛事和主播信息
 */
public class LiveRoomParams implements Serializable {
    /**
     * Three separate anchor ids. No setter copies one into another, so each must be set on its
     * own.
     */
    private String anchorId;
    private String anchorShowId;
    private String anchorUserId;
    private String pageKey;
    private String platform;
    /**
     * Stored as plain ints. An unset field also reads 0, so a caller cannot tell zero from unset.
     */
    private int screenWidth;
    private int videoHeight;
    private String chatId;
    private String roomId;
    private String roomRecordId;
    private String roomDesc;
    private String matchId;
    private String sportId;
    /**
     * Kept as a String, so comparisons must be done on text rather than numbers.
     */
    private String showImType;
    private String liveTitle;
    /**
     * Exposed as isTest, following the bean naming rule for booleans.
     */
    private boolean test;
    private String stb;
    private String levelImg;
    private String headImage;
    private String nickname;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorShowId() {
        return anchorShowId;
    }

    public void setAnchorShowId(String anchorShowId) {
        this.anchorShowId = anchorShowId;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getShowImType() {
        return showImType;
    }

    public void setShowImType(String showImType) {
        this.showImType = showImType;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public String getStb() {
        return stb;
    }

    public void setStb(String stb) {
        this.stb = stb;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
