/*
 * Keeps one app-wide active flag in the single shared instance. isActive returns false until
 * setActive is first called, and start leaves the flag alone.
 */
package com.yb.ballworld.utils;

/**
 * Active status: no active-status source is held, so start does nothing.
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
