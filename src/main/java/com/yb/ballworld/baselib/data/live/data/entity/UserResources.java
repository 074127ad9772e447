package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * The user's resources as the user centre sends them.
 */
public class UserResources {
    private int[] bookMatchIds;

    public int[] getBookMatchIds() {
        return bookMatchIds;
    }
}
