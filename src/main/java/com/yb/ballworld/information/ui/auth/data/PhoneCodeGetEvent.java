/*
 * status is fixed by the constructor while code and message are set afterwards, so a failure event
 * is built with -1 and then filled in; the screen shows message for any status other than 0.
 */
package com.yb.ballworld.information.ui.auth.data;

/**
 * 获取验证码结果：status 0 成功，-1 失败（带请求的 code 和 message）
 */
public class PhoneCodeGetEvent {
    private int status;
    private int code;
    private String message;

    public PhoneCodeGetEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
