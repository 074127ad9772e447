/*
 * Read-only fields of one scrolling entry. NavigateToDetailUtil.toDetail, given both team ids as
 * numbers above zero, opens it as a match with contentId as the match id; otherwise it opens a
 * news item.
 */
package com.yb.ballworld.information.ui.home.bean.hot;

/**
 * 热门资讯头部的滚动条目：一条资讯，或一场比赛（有主客队 id 时）
 */
public class BulletBlocks {

    private String title;
    private String contentId;
    private int sportId;
    private String homeTeamName;
    private String homeTeamId;
    private String guestTeamId;

    public String getTitle() {
        return title;
    }

    public String getContentId() {
        return contentId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }
}
