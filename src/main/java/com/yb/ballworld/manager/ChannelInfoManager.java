package com.yb.ballworld.manager;

/**
 * 渠道信息: the channel's info; none is held in this build, so loading and refreshing do nothing.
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
