/*
 * Forwards an activation report to the Baidu conversion SDK, with no checks.
 */
package com.yb.ballworld.common.thirdparty.baidu;

import com.baidu.conversion.BaiduConversion;

/**
 * 百度推广上报
 */
public class BaiduUtil {

    public static void reportActive() {
        BaiduConversion.reportActivation();
    }
}
