/*
 * Identifies a pinned activity by its id and type string, both read-only after parsing.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 置顶活动
 */
public class LiveActivities {

    private String id;
    private String activityType;

    public String getId() {
        return id;
    }

    public String getActivityType() {
        return activityType;
    }
}
