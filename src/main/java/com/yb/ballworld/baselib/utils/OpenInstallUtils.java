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
}
