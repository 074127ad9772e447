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
}
