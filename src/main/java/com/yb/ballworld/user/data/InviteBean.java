/*
 * Gson fills the two commission amounts in cents. Each stays 0 when the response omits it.
 */
package com.yb.ballworld.user.data;

/**
 * The user's commission and invite counts. Read by Gson.
 */
public class InviteBean {

    /** 累计佣金（分） */
    private int totalCommission;

    public int getTotalCommission() {
        return totalCommission;
    }

    /** 已提现佣金（分） */
    private int alreadyMoney;

    public int getAlreadyMoney() {
        return alreadyMoney;
    }
}
