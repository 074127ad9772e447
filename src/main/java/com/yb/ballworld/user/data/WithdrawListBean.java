package com.yb.ballworld.user.data;

/**
 * A page of the withdrawal record. Read by Gson.
 */
public class WithdrawListBean {
}
