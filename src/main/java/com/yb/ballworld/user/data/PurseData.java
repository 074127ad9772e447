/*
 * Gson fills three string fields; the amounts stay as text. Each getter returns null when the
 * response omits its field.
 */
package com.yb.ballworld.user.data;

/**
 * The consumer purse read before a withdrawal. Read by Gson.
 */
public class PurseData {

    /** 余额（元） */
    private String balance;
    /** 最低提现金额（元） */
    private String withdrawThreshold;
    /** 支付密码（已编码）；未设置时为空 */
    private String password;

    public String getBalance() {
        return balance;
    }

    public String getWithdrawThreshold() {
        return withdrawThreshold;
    }

    public String getPassword() {
        return password;
    }
}
