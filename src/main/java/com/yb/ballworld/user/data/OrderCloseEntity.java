/*
 * Holds only the envelope's code and msg, filled by deserialisation. There are no setters, and
 * code stays 0 when the field is missing.
 */
package com.yb.ballworld.user.data;

/**
 * The backend's answer to closing or resetting a pay order. The whole response is read into it (RxHttp o), so it carries
 * the envelope's code and msg: the backend's code 200 alone tells that the order went through.
 */
public class OrderCloseEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
