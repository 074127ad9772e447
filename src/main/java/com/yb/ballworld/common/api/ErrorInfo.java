/*
 * Turns a failed request's Throwable into an integer code and a display message, so error
 * callbacks such as OnError receive one object. The message starts as the result of
 * ExceptionHelper.a. For HTTP status exceptions and parse exceptions, the code then tries to read
 * the localized message as the error code. A few specific messages are replaced with constant
 * texts.
 */
package com.yb.ballworld.common.api;

import com.chad.library.adapter.base.constant.BaseCommonConstant;

import rxhttp.wrapper.exception.ExceptionHelper;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {

    /**
     * Stays 0 when the throwable is neither handled type, or when its message is not an integer.
     */
    private int errorCode;

    private String errorMsg;

    private Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        this.errorMsg = ExceptionHelper.a(throwable);
        if (throwable instanceof HttpStatusCodeException) {
            String msg = throwable.getLocalizedMessage();
            try {
                this.errorCode = Integer.valueOf(msg);
            }catch (Exception e){
                e.printStackTrace();
            }
            // This check comes after parsing, so "416" still sets code 416 while the message
            // becomes the constant.
            if("416".equals(msg)){
                this.errorMsg = BaseCommonConstant.W1;
            }
        } else if (throwable instanceof ParseException) {
            String msg = throwable.getLocalizedMessage();
            // "-1" keeps the code at 0 and swaps in a constant message. Any other value is parsed
            // as the code, and the raw message is used.
            if("-1".equals(msg)){
                this.errorMsg = BaseCommonConstant.X1;
            }else {
                try {
                    this.errorCode = Integer.valueOf(msg);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
                this.errorMsg = throwable.getMessage();
            }
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", throwable=" + throwable +
                '}';
    }
}
