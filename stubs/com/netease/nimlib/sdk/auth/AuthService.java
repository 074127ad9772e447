package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Stand-in for NIM's login service. The idle service takes any account with a token and refuses
 * an empty token with code 302; either way the status observers hear of it.
 */
public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        // Checks only that there is a token; NIM checks both with its server.
        boolean refused = TextUtils.isEmpty(info.getToken());
        AuthServiceObserver.notifyStatus(refused ? StatusCode.PWD_ERROR : StatusCode.LOGINED);
        return new AbortableFuture<>(info, refused ? 302 : 0);
    }

    public void logout() {
        AuthServiceObserver.notifyStatus(StatusCode.UNLOGIN);
    }
}
