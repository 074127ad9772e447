/*
 * Holds either data or an error. setData and setError set the success flag, so isSuccess tells
 * which fields apply.
 */
package com.yb.ballworld.common.livedata;

/**
 * One value published by a LiveDataWrap: the data, or an error code and message.
 */
public class LiveDataResult<T> {

    private boolean success;
    private T data;
    private int errorCode;
    private String errorMsg;

    public void setData(T data) {
        this.success = true;
        this.data = data;
    }

    /**
     * The data field is left as it was. LiveDataWrap builds a fresh result for every value, so an
     * error it publishes carries null data.
     */
    public void setError(int errorCode, String errorMsg) {
        this.success = false;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the same message as getErrorMsg.
     */
    public String getMsg() {
        return errorMsg;
    }
}
