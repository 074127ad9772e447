/*
 * Header rows are immutable: title, time and status are fixed at construction, and getItemType
 * returns TYPE_TIME whatever the status, so every header uses the same layout; time and status
 * have no getters here.
 */
package com.yb.ballworld.score.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A header row of the score list: a day, or the "已结束" divider.
 */
public class MatchTimeBean implements MultiItemEntity {
    /** The view type of header rows; match rows use 1 and 2. */
    public static final int TYPE_TIME = 0;

    private final String title;
    private final long time;
    private final int status;

    public MatchTimeBean(String title, long time, int status) {
        this.title = title;
        this.time = time;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return TYPE_TIME;
    }
}
