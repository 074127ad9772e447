/*
 * Registered through ThirdImClient.observeUserOnlineStatus until unObserveUserOnlineStatus is
 * called.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Hears the user's IM login status as the IM service's code.
 */
public interface IIMUserOnlineStatus {
    void onimlineStatus(int code);
}
