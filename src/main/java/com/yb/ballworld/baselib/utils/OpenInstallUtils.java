/*
 * Wraps the OpenInstall SDK's channel code behind one shared instance; getAgent and getChannelId
 * give the same value, with null turned into "".
 */
package com.yb.ballworld.baselib.utils;

import com.openinstall.OpenInstall;

/**
 * Install attribution: the agent (promoter) code the app was installed through, "" when the install
 * was not attributed.
 */
public class OpenInstallUtils {

    private static final OpenInstallUtils INSTANCE = new OpenInstallUtils();

    public static OpenInstallUtils getInstance() {
        return INSTANCE;
    }

    public String getAgent() {
        String channelCode = OpenInstall.getChannelCode();
        // Null becomes "", so callers can compare or concatenate without a check.
        return channelCode == null ? "" : channelCode;
    }

    /**
     * The channel id of the install: the agent code.
     */
    public String getChannelId() {
        return getAgent();
    }

    public void release() {
        OpenInstall.release();
    }
}
