/*
 * Reads one push preference. isSelect is an int, so compare it with 1 rather than treat it as a
 * boolean.
 */
package com.yb.ballworld.baselib.data;

/**
 * One match-push preference: an event type and whether it is selected (1) or not (0).
 */
public class SettingData {
    private int eventType;
    private int isSelect;

    public int getEventType() {
        return eventType;
    }

    public int getIsSelect() {
        return isSelect;
    }
}
