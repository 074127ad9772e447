package com.yb.ballworld.common.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
