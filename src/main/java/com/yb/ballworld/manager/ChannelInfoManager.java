/*
 * The single shared instance lives in INSTANCE, and the private constructor keeps callers from
 * making another; both calls return at once.
 */
package com.yb.ballworld.manager;

/**
 * The channel's info; none is held, so loading and refreshing do nothing.
 */
public final class ChannelInfoManager {

    public static final ChannelInfoManager INSTANCE = new ChannelInfoManager();

    private ChannelInfoManager() {
    }

    public void load() {
    }

    public void refresh() {
    }
}
