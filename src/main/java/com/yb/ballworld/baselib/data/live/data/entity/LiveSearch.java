/*
 * Carries the news list built from a search result; the setter replaces the whole list rather than
 * adding to it.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.List;

/**
 * 直播搜索结果
 */
public class LiveSearch {

    /** 由 LiveSearchNewsHandler 根据搜索结果生成的资讯列表 */
    private List<Object> newsList;

    public List<Object> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<Object> newsList) {
        this.newsList = newsList;
    }
}
