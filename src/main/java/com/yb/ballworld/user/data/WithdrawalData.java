/*
 * Result holding only the remaining balance as text; it is null if the response omits it.
 */
package com.yb.ballworld.user.data;

/**
 * The result of a withdrawal to a bank card. Read by Gson.
 */
public class WithdrawalData {

    /** 提现后余额（元） */
    private String leftAmount;

    public String getLeftAmount() {
        return leftAmount;
    }
}
