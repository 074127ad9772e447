/*
 * Only the envelope's code and msg are kept. A missing code reads 0, which differs from the 200
 * success code.
 */
package com.yb.ballworld.user.data;

/**
 * The pay order a recharge creates. The whole response is read into it (RxHttp o), so it carries
 * the envelope's code and msg: the backend's code 200 alone tells that the order went through.
 */
public class RechargeEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
