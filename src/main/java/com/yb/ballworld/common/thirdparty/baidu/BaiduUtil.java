package com.yb.ballworld.common.thirdparty.baidu;

/**
 * 百度推广上报: the activation report goes through Baidu's conversion SDK, which this build does
 * not carry, so nothing is sent.
 */
public class BaiduUtil {

    public static void reportActive() {
    }
}
