/*
 * Join and leave calls take it; LiveDataICallback implements it for view models.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Result of an IM request without data (joining or leaving a chat room).
 */
public interface ICallback {
    void onSuccess();

    void onFail(int code);
}
