/*
 * Read-only holder of four strings from the third-party check. Any field missing from the response
 * is null.
 */
package com.yb.ballworld.user.data;

/**
 * A third-party account as the backend's third-party check returns it; a phone bind sends its
 * profile fields.
 */
public class ThirdLoginData {
    private String nickName;
    private String headImg;
    private String openId;
    private String thirdType;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getThirdType() {
        return thirdType;
    }
}
