package com.yb.ballworld.baselib.utils;

/**
 * Install attribution: the agent (promoter) code the app was installed through. This build has
 * no attribution service, so no install is attributed and the agent is "".
 */
public class OpenInstallUtils {

    private static final OpenInstallUtils INSTANCE = new OpenInstallUtils();

    public static OpenInstallUtils getInstance() {
        return INSTANCE;
    }

    public String getAgent() {
        return "";
    }

    /**
     * The channel id of the install; "" as no install is attributed.
     */
    public String getChannelId() {
        return getAgent();
    }

    /**
     * Drops what the attribution service held; it holds nothing here.
     */
    public void release() {
    }
}
