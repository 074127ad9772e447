/*
 * Holds the logged-in user's id, name, contact, avatar, balances and login token, all exposed
 * through getters only.
 */
package com.yb.ballworld.baselib.data;

/**
 * 登录用户信息
 */
public class UserInfo {

    /**
     * uid is a boxed Long, so it is null when the answer lacks it, and unboxing it then throws.
     */
    private Long uid;
    private String nickName;

    public Long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    private String phone;
    private String areaCode;

    public String getPhone() {
        return phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /** 头像 */
    private String img;

    public String getImg() {
        return img;
    }

    /** 球票余额（张） */
    private int integralAmount;

    /** 球钻可用余额 */
    private String validBalance;

    public int getIntegralAmount() {
        return integralAmount;
    }

    /**
     * validBalance stays a string as sent, unlike the int ticket count.
     */
    public String getValidBalance() {
        return validBalance;
    }

    /** 登录凭证 */
    private String token;

    public String getToken() {
        return token;
    }
}
