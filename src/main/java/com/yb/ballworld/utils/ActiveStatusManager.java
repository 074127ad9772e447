package com.yb.ballworld.utils;

/**
 * 直播页是否在前台
 */
public class ActiveStatusManager {
    public static final ActiveStatusManager INSTANCE = new ActiveStatusManager();
    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
