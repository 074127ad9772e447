/*
 * Both status and message are fixed at construction; the form shows message when a submit result
 * succeeds.
 */
package com.yb.ballworld.information.ui.auth.data;

/**
 * 特性认证提交结果：status 0 成功，message 为提示语
 */
public class SpecialAuthSubmitBean {
    private int status;
    private String message;

    public SpecialAuthSubmitBean(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
