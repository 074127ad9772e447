/*
 * Holds the signing key data and the app id for the whole process. Each is kept in memory and
 * mirrored in shared preferences. Setters write to both places, and getters fill the memory copy
 * lazily from preferences. The instance is created by double-checked locking on a volatile field.
 */
package com.yb.ballworld.common.api;

import android.text.TextUtils;

import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.common.utils.SpUtil;

public class SignKeyHelper {
    private static volatile SignKeyHelper instance;
    private SignKeyData signKeyData = null;
    private String appId = null;

    public static SignKeyHelper getInstance() {
        if (instance == null) {
            synchronized (SignKeyHelper.class) {
                if (instance == null) {
                    instance = new SignKeyHelper();
                }
            }
        }
        return instance;
    }

    public SignKeyData getSignKeyData() {
        try {
            // If parsing yields null or throws, the field stays null, so the next call reads
            // preferences again.
            if (signKeyData == null) {
                String s = SpUtil.getString("SIGN_KEY", "");
                signKeyData = JsonUtil.parseObject(s, SignKeyData.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signKeyData;
    }

    public String getAppId() {
        try {
            if (TextUtils.isEmpty(appId)) {
                appId = SpUtil.getString("SIGN_KEY_APPID", "");
            }
            // The default id is returned but not stored, so preferences are checked on every call
            // until setAppId supplies an id.
            if (TextUtils.isEmpty(appId)) {
                return AppUtils.getDefaultAppId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appId;
    }

    public void setSignKeyData(SignKeyData signKeyData) {
        try {
            // The memory copy is set before the write to preferences, so it holds the new value
            // even if that write throws.
            this.signKeyData = signKeyData;
            SpUtil.putString("SIGN_KEY", JsonUtil.toJson(signKeyData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAppId(String appId) {
        try {
            this.appId = appId;
            SpUtil.putString("SIGN_KEY_APPID", appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
