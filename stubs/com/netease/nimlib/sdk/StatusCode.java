package com.netease.nimlib.sdk;

/**
 * Stand-in for NIM's login status. Only a refused password leaves the SDK without a retry of its
 * own.
 */
public enum StatusCode {
    /**
     * Three of NIM's many states; others also won't auto-login.
     */
    UNLOGIN(0, false),
    LOGINED(1, false),
    PWD_ERROR(2, true);

    private final int value;
    private final boolean wontAutoLogin;

    StatusCode(int value, boolean wontAutoLogin) {
        this.value = value;
        this.wontAutoLogin = wontAutoLogin;
    }

    public int getValue() {
        return value;
    }

    public boolean wontAutoLogin() {
        return wontAutoLogin;
    }
}
