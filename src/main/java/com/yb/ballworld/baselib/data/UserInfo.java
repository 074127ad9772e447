package com.yb.ballworld.baselib.data;

/**
 * The signed-in user as the backend describes it.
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
}
