/*
 * Combines a live room's basic info, its stream info and its recommended anchors into one object
 * that screens read through flat getters. build fills the three parts once, and every other method
 * forwards to one of them. The basic part backs the anchor, room, match and opening-message
 * getters, and the room part backs the stream address, video id and playback getters. canPlay and
 * getNoPlayRecommendList let a caller choose between playing and showing recommendations.
 * allPartsFailed tells whether anything loaded at all. No part is checked for null, so build must
 * have set all three before any getter runs.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.List;

/**
 * 直播间详情：基础信息、拉流信息和推荐列表三个请求的合并结果
 */
public class LiveDetailEntityV4 {

    /**
     * Backs every getter from getAnchorDetail through getOpeningMessageStatus.
     */
    private LiveDetailBasicEntity basic;
    /**
     * Backs the stream getters and canPlay; its liveStatus is read here but not exposed through
     * this class.
     */
    private LiveDetailRoomEntity room;
    private List<LiveDetailRecommendEntity> recommends;

    /**
     * Merges the three parts; a failed part is the empty fallback that LiveHttpApi gives for it.
     */
    public static LiveDetailEntityV4 build(LiveDetailBasicEntity basic, LiveDetailRoomEntity room,
                                           List<LiveDetailRecommendEntity> recommends) {
        // The class has no setters, so build is the only place the three parts are filled.
        LiveDetailEntityV4 detail = new LiveDetailEntityV4();
        detail.basic = basic;
        detail.room = room;
        detail.recommends = recommends;
        return detail;
    }

    /**
     * All three requests failed: each part is its empty fallback (basic info without an anchor id,
     * pull info without a live status, no recommended anchors).
     */
    public boolean allPartsFailed() {
        // Every test must hold; one part that loaded, such as a recommends list with a single
        // anchor, is enough to make this false.
        return basic.getAnchorId() == null && room.getLiveStatus() == null && recommends.isEmpty();
    }

    public LiveDetailBasicEntity getBasic() {
        return basic;
    }

    public LiveDetailRoomEntity getRoom() {
        return room;
    }

    public List<LiveDetailRecommendEntity> getRecommends() {
        return recommends;
    }

    public AnchorDetailBean getAnchorDetail() {
        return basic.getAnchorDetail();
    }

    public String getAnchorId() {
        return basic.getAnchorId();
    }

    public String getChatId() {
        return basic.getChatId();
    }

    public String getRoomId() {
        return basic.getRoomId();
    }

    public long getRoomRecordId() {
        return basic.getRoomRecordId();
    }

    public String getRoomDesc() {
        return basic.getRoomDesc();
    }

    public String getMatchId() {
        return basic.getMatchId();
    }

    public String getSportId() {
        return basic.getSportId();
    }

    public Integer getLeagueId() {
        return basic.getLeagueId();
    }

    public String getShowImType() {
        return basic.getShowImType();
    }

    public String getLiveTitle() {
        return basic.getLiveTitle();
    }

    public boolean isTest() {
        return basic.isTest();
    }

    public String getStb() {
        return basic.getStb();
    }

    public String getHotCount() {
        return basic.getHotCount();
    }

    public int getIsGreenLive() {
        return basic.getIsGreenLive();
    }

    public String getOpeningMessage() {
        return basic.getOpeningMessage();
    }

    public String getOpeningMessageStatus() {
        return basic.getOpeningMessageStatus();
    }

    public String getPlayAddr() {
        return room.getPlayAddr();
    }

    public String getVid() {
        return room.getVid();
    }

    public String getHasHighVideo() {
        return room.getHasHighVideo();
    }

    public String getIsHide() {
        return room.getIsHide();
    }

    public String getAnimUrl() {
        return room.getAnimUrl();
    }

    /** 正在直播（拉流信息的 liveStatus 为 "1"）时可以播放 */
    public boolean canPlay() {
        // Comparing from the literal side turns a null liveStatus, as in a failed pull request's
        // fallback, into false instead of an exception; any other value such as "0" is false too.
        return "1".equals(room.getLiveStatus());
    }

    /** 不能播放时推荐的主播 */
    public List<RecommendAnchorBean> getNoPlayRecommendList() {
        // The ArrayList copy turns the list of LiveDetailRecommendEntity into a list of its
        // superclass RecommendAnchorBean, and lets the caller change the result without touching
        // the stored list.
        return new java.util.ArrayList<>(recommends);
    }

    /**
     * 主播信息
     */
    public static class AnchorDetailBean {
        private String userId;
        private String roomId;
        private String nickname;
        private String headImageUrl;
        private String levelImg;
        private String fans;
        private String fansType;
        private String isRobot;

        public String getUserId() {
            return userId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public String getFans() {
            return fans;
        }

        public String getFansType() {
            return fansType;
        }

        public String getIsRobot() {
            return isRobot;
        }
    }

    /**
     * 推荐的主播
     */
    public static class RecommendAnchorBean {
        /**
         * LiveDetailRecommendEntity adds nothing to these two fields, so recommend entries and the
         * beans from getNoPlayRecommendList carry the same data.
         */
        private String anchorId;
        private String nickname;

        public String getAnchorId() {
            return anchorId;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
