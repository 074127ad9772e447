package com.yb.ballworld.baselib.data;

/**
 * 登录用户信息
 */
public class UserInfo {

    private Long uid;
    private String nickName;

    public Long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    /** 球票余额（张） */
    private int integralAmount;
    /** 球钻可用余额 */
    private String validBalance;

    public int getIntegralAmount() {
        return integralAmount;
    }

    public String getValidBalance() {
        return validBalance;
    }
}
