/*
 * Derives the m3u8 address from the current API base URL.
 */
package com.yb.ballworld.baselib.constant;

import com.yb.ballworld.common.api.BaseHttpApi;

/**
 * App-wide addresses of the base module.
 */
public class BaseAppConfig {

    /** The address that turns a video id into its m3u8 play URL (under the API host). */
    public static String getM3u8BaseUrl() {
        // Built on every call, so it follows a changed base URL; a base that ends with a slash
        // gives a doubled slash.
        return BaseHttpApi.getBaseUrl() + "/m3u8";
    }
}
