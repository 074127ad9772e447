/*
 * Offers two session calls to the app through the ARouter path on the class. refreshLogin fetches
 * the current user's info with the stored uid, and logout clears the session before announcing it.
 * The object keeps no state of its own, and init has no work to do.
 */
package com.yb.ballworld.user.ui.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.entity.LogoutEvent;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;

import rxhttp.RxHttp;

/**
 * Refreshes the stored session and ends it.
 */
@Route(path = "/USER/LoginHelper")
public class LoginHelper extends BaseHttpApi implements IProvider {

    private static final String USER_INFO = "/qiutx-usercenter/v1/user/info/";

    @Override
    public void init(Context context) {
    }

    /**
     * Checks the stored session against the backend by reading the user's info with it; the
     * callback hears the answer on the main thread.
     */
    public void refreshLogin(LifecycleCallback<String> callback) {
        // The URL ends with the uid, so uid 123 asks for .../v1/user/info/123. The request is
        // bound to the callback's owner through RxLife, and errors reach onFailed as a code and a
        // message.
        getApi(RxHttp.u(getBaseUrl() + USER_INFO + LoginManager.getUid()))
                .q(String.class)
                .as(RxLife.a(callback.getOwner()))
                .b(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Clears the session and tells the app (KEY_LogoutEvent).
     */
    public void logout() {
        // The session is cleared before the event is posted, so a receiver that checks
        // LoginManager already finds it logged out.
        LoginManager.logout();
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).post(new LogoutEvent());
    }
}
