/*
 * A shared singleton whose load, refresh and release calls return at once. Its only state is the
 * active flag, which setActive stores and isActive reads back.
 */
package com.yb.ballworld.manager;

/**
 * The user's points; no points source is held.
 */
public class PointManager {

    private static final PointManager INSTANCE = new PointManager();

    public static PointManager getInstance() {
        return INSTANCE;
    }

    public void loadPoints() {
    }

    public void refreshPoints() {
    }

    public void release() {
    }

    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
