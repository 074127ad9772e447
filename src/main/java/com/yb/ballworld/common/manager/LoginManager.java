/*
 * Keeps the session in SpUtil under three keys: the token, the user id as decimal text, and the
 * user info as JSON. isLogin needs both a non-empty token and a non-zero id, so a token stored
 * without an id does not count as logged in.
 */
package com.yb.ballworld.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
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

    private static final String KEY_UID = "KEY_LOGIN_UID";

    /**
     * Logged in: a token and the user's id are stored.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken()) && getUid() != 0;
    }

    public static long getUid() {
        // When no id is stored this reads "0" and returns 0. Stored text that is not a decimal
        // number makes parseLong throw NumberFormatException.
        return Long.parseLong(SpUtil.getString(KEY_UID, "0"));
    }

    public static void setUid(long uid) {
        SpUtil.putString(KEY_UID, String.valueOf(uid));
    }

    private static final String KEY_USER_INFO = "KEY_LOGIN_USER_INFO";

    /**
     * The signed-in user's profile as stored (JSON), or null when none is stored.
     */
    public static UserInfo getUserInfo() {
        String json = SpUtil.getString(KEY_USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
    }

    /**
     * Stores the user's info, and its id, which isLogin reads.
     */
    public static void saveUserInfo(UserInfo info) {
        SpUtil.putString(KEY_USER_INFO, new Gson().toJson(info));
        // A null uid leaves the stored id unchanged, so any earlier id stays in effect.
        if (info.getUid() != null) {
            setUid(info.getUid());
        }
    }

    public static long getUserId() {
        return getUid();
    }

    /**
     * Ends the session: the token, the user's id and info are cleared.
     */
    public static void logout() {
        setToken("");
        // Stored as "0", which getUid reads back as 0, so isLogin stays false even if a token is
        // stored again.
        setUid(0);
        SpUtil.putString(KEY_USER_INFO, "");
    }

    /**
     * The signed-in user's bound phone number, "" when none is stored.
     */
    public static String getPhone() {
        UserInfo info = getUserInfo();
        return info == null || info.getPhone() == null ? "" : info.getPhone();
    }

    /**
     * The area code of the bound phone number, "" when none is stored.
     */
    public static String getAreaCode() {
        UserInfo info = getUserInfo();
        return info == null || info.getAreaCode() == null ? "" : info.getAreaCode();
    }
}
