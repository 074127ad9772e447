/*
 * Holds the result of a check on a chat message. Gson fills it from the listed JSON keys, and
 * every field arrives as a string. Some getters tidy the raw text, and isSuccess turns the success
 * text into a boolean.
 */
package com.yb.ballworld.common.im.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.yb.ballworld.baselib.utils.DefaultV;

/**
 * msgCheckResult={"userId":465, "desc":"原因", "content":"文本",
 * "nickname":"呢称", "sign":"签名", "pushTime":"2020-08-08
 * 17:25:40", "isLink":"1表示有链接", "success":"true/false"}
 */

public class MsgCheckResult {

    @SerializedName("userId")
    private String userId;
    @SerializedName("desc")
    private String desc;
    @SerializedName("content")
    private String content;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("sign")
    private String sign;
    @SerializedName("pushTime")
    private String pushTime;
    @SerializedName("isLink")
    private String isLink;
    @SerializedName("success")
    private String success;

    public String getContent() {
        return DefaultV.stringValue(content);
    }

    public String getDesc() {
        return DefaultV.stringValue(desc);
    }

    public String getIsLink() {
        return DefaultV.stringValue(isLink);
    }

    public String getNickname() {
        // Only the literal text "null", in any case, becomes ""; a key that is truly absent leaves
        // the field null, and null is returned as is.
        return "null".equalsIgnoreCase(nickname) ? "" : nickname;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return "null".equalsIgnoreCase(userId) ? "" : userId;
    }

    /**
     * True only for the text "true" in any case: "TRUE" gives true, while "1", "" or a missing
     * value give false. The isEmpty check keeps equalsIgnoreCase from being reached on a null.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(success) && success.equalsIgnoreCase("true");
    }
}
