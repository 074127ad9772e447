package com.yb.ballworld.user.data;

/**
 * What the backend tells before a withdrawal (limits and fees). Read by Gson.
 */
public class WithdrawInfoBean {
}
