package com.yb.ballworld.user.data;

/**
 * The request body that binds or unbinds a withdrawal account, sent as JSON (Gson).
 */
public class WithdrawalAccountReqBody {
}
