package com.netease.nimlib.sdk;

/**
 * Stand-in for NIM's start options.
 */
public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public boolean useXLog;
}
