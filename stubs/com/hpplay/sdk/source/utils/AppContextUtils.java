// Stand-in for the Lebo casting SDK's AppContextUtils (not served): the context it was given,
// here the application. b = getInstance, a = getContext.
package com.hpplay.sdk.source.utils;

import android.content.Context;

import com.yb.ballworld.common.baseapp.AppContext;

public class AppContextUtils {

    private static final AppContextUtils INSTANCE = new AppContextUtils();

    public static AppContextUtils b() {
        return INSTANCE;
    }

    public Context a() {
        return AppContext.getContext();
    }
}
