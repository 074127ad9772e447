package com.yb.ballworld.user.data;

/**
 * The result of a withdrawal to a bank card. Read by Gson.
 */
public class WithdrawalData {
}
