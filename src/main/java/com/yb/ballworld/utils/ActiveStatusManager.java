package com.yb.ballworld.utils;

/**
 * 活跃状态: no active-status source is held in this build.
 */
public final class ActiveStatusManager {

    public static final ActiveStatusManager INSTANCE = new ActiveStatusManager();

    private ActiveStatusManager() {
    }

    public void start() {
    }

    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
