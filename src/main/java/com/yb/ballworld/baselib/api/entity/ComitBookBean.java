/*
 * Describes one subscribed odds company with its id, pinned flag, add time and default marker. It
 * has only getters, so its values come from deserialization.
 */
package com.yb.ballworld.baselib.api.entity;

/**
 * One odds company (book) of the user's subscriptions, as updateUserBooks posts it.
 */
public class ComitBookBean {
    private String bookId;
    private boolean isTop;
    private long addTime;
    /**
     * isDefault is an int marker, not a boolean.
     */
    private int isDefault;

    public String getBookId() {
        return bookId;
    }

    public boolean isTop() {
        return isTop;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
