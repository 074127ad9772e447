/*
 * Holds just the account number, which the withdrawal list shows in masked form.
 */
package com.yb.ballworld.user.data;

/**
 * A bank card or account bound for withdrawals. Read by Gson.
 */
public class WithdrawalAccount {

    /** 卡号或账号 */
    private String account;

    public String getAccount() {
        return account;
    }
}
