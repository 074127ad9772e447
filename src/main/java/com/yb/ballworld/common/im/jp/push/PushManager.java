/*
 * Static helper around JPush registration. initPush starts the SDK, and getRegistrationId reads
 * the id the SDK assigns. reportRegistration uploads that id, with the app tag and the current
 * user id, through one shared ImHttpApi, and logs the outcome. An id exists only after initPush
 * and SDK registration; until then reportRegistration returns without a request.
 */
package com.yb.ballworld.common.im.jp.push;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.callback.OnUICallback;
import com.yb.ballworld.common.im.ImHttpApi;
import com.yb.ballworld.common.manager.LoginManager;

/**
 * 1、获取推送RegistrationId
 * 2、上传推送RegistrationId到服务器
 */
public class PushManager {

    /**
     * A single ImHttpApi shared by every call; it is created when the class loads.
     */
    private static ImHttpApi imHttpApi = new ImHttpApi();

    private static Context getContext() {
        // Uses the application context, so callers never pass one in.
        return AppUtils.getAppContext();
    }

    public static String getRegistrationId() {
        return JPushInterface.getRegistrationID(getContext());
    }

    /**
     * 初始化极光推送
     */
    public static void initPush(Context context) {
        // Keeps SDK debug logging off before initialising.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    /**
     * 注册推送RegistrationId到服务器
     */
    public static void reportRegistration() {
        String registrationId = getRegistrationId();
        // An empty id means nothing is uploaded, so a later call is needed once the SDK has
        // assigned an id.
        if (TextUtils.isEmpty(registrationId)) return;

        Logan.debug("PushManager", "registrationId: " + registrationId);
        String appTag = AppUtils.getAppTag();
        UserInfo userInfo = LoginManager.getUserInfo();
        // A signed-out user or a uid of 0 or less sends an empty user id. For example, uid 42
        // sends "42", and no user sends "".
        String userId = userInfo != null && userInfo.getUid() > 0 ? userInfo.getUid() + "" : "";
        // Both callbacks only log, so a failed upload is not retried from here.
        imHttpApi.uploadRegistrationId(registrationId, appTag, userId, new OnUICallback<String>() {
            @Override
            public void onUIFailed(int i, String s) {
                Logan.debug("PushManager", "onUIFailed: " + i + ", " + s);
            }

            @Override
            public void onUISuccess(String s) {
                Logan.debug("PushManager", "onUISuccess: " + s);
            }
        });
    }
}
