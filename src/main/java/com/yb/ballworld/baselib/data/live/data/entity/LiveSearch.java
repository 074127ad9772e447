package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.List;

/**
 * The result of a live search; the news list is built locally by a LiveSearchNewsHandler.
 */
public class LiveSearch {
    private List<Object> newsList;

    public void setNewsList(List<Object> newsList) {
        this.newsList = newsList;
    }
}
