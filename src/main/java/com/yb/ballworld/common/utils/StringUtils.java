/*
 * Masks account numbers by keeping a prefix and a suffix and replacing the middle with *. Bank
 * cards can also be grouped with spaces, and email accounts keep only the first letter before @.
 */
package com.yb.ballworld.common.utils;

import android.text.TextUtils;

/**
 * 文字处理：账号、卡号、手机号打码
 */
public class StringUtils {

    /**
     * 银行卡号打码：保留前 start 位与后 end 位，其余以 * 代替；spaced 时每 group 位以空格分开
     */
    public static String maskBankCard(String card, boolean spaced, int start, int end, int group) {
        if (TextUtils.isEmpty(card)) {
            return "";
        }
        // Spaces are removed first, so a number that already has spaces is masked and grouped
        // again from scratch.
        String masked = mask(card.replace(" ", ""), start, end);
        if (!spaced || group <= 0) {
            return masked;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < masked.length(); i++) {
            // Example: 1234567812345678 with start 4, end 4 and group 4 gives 1234 **** **** 5678.
            if (i > 0 && i % group == 0) {
                builder.append(' ');
            }
            builder.append(masked.charAt(i));
        }
        return builder.toString();
    }

    /**
     * 支付宝账号打码：邮箱只露出 @ 前的首位，手机号同 maskPhone
     */
    public static String maskAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return mask(account.substring(0, at), 1, 0) + account.substring(at);
        }
        return maskPhone(account);
    }

    /**
     * 手机号打码：保留前 3 位与后 4 位
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // 13812345678 gives 138****5678.
        return mask(phone, 3, 4);
    }

    /** The text with all but its first start and last end characters replaced by '*'. */
    private static String mask(String text, int start, int end) {
        // Text no longer than the kept parts comes back unmasked, for example a 7-digit phone with
        // 3 + 4 kept.
        if (text.length() <= start + end) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, start));
        for (int i = start; i < text.length() - end; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - end)).toString();
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }


    /**
     * Unlike isEmpty, this takes only a String.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
