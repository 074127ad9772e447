package com.yb.ballworld.common.manager;

import com.yb.ballworld.common.utils.SpUtil;

/**
 * The signed-in session. The token is kept in the shared store and sent with every request.
 */
public class LoginManager {

    private static final String KEY_TOKEN = "KEY_LOGIN_TOKEN";

    public static String getToken() {
        return SpUtil.getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        SpUtil.putString(KEY_TOKEN, token);
    }
}
