package com.netease.nimlib.sdk.auth;

/**
 * Stand-in for NIM's login credentials.
 */
public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Package-private here; NIM's LoginInfo has a public getToken.
     */
    String getToken() {
        return token;
    }

    public String getAppKey() {
        return "";
    }
}
