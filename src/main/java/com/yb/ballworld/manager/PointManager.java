package com.yb.ballworld.manager;

/**
 * 观看积分计时：页面在前台（active）时计时
 */
public class PointManager {
    private static final PointManager INSTANCE = new PointManager();
    private boolean active;

    public static PointManager getInstance() {
        return INSTANCE;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
