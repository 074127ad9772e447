/*
 * Application subclass whose onCreate runs startup in a fixed order. It publishes itself
 * statically and to AppContext, starts the three thread pools, registers and initialises ARouter,
 * and creates the front/back tracker, the database layers and the configured push or IM client. It
 * then sets RxHttp's default domain and only after that fires the resource-config, server-time and
 * sign-key requests.
 */
package com.yb.ballworld.common.baseapp;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrorex.douqiu.BuildConfig;
import com.pelrorex.douqiu.xmsport.utils.AppConfig;
import com.yb.ballworld.baselib.manager.DaoManager;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.api.HttpApiConstant;
import com.yb.ballworld.common.api.ResourceConfigApi;
import com.yb.ballworld.common.data.AppDatabase;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.jp.push.PushManager;
import com.yb.ballworld.common.im.nim.NimClient;
import com.yb.ballworld.common.manager.FrontBackManager;
import com.yb.ballworld.common.threadpool.MatchPushThreadPool;
import com.yb.ballworld.common.threadpool.SingleThreadPool;
import com.yb.ballworld.common.threadpool.UISupportThreadPool;

import java.lang.reflect.Method;

import rxhttp.RxHttp;

/**
 * The app's Application: sets up at start what the rest of the code expects to be there.
 */
public class BaseApplication extends Application {

    /**
     * Modules whose routes arouter-compiler generated ("arouterapi" is ARouter's own services).
     */
    private static final String[] ROUTE_MODULES = {"arouterapi", "douqiu"};

    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getApplication and AppContext.getContext are non-null for
        // every later step.
        application = this;
        AppContext.init(this);
        DebugUtils.setEnvModel(BuildConfig.ENV_DEVELOP);
        UISupportThreadPool.getInstance().createExecutor();
        SingleThreadPool.getInstance().createExecutor();
        MatchPushThreadPool.getInstance().createExecutor();
        initRouter();
        // The result is dropped; the call only forces the instance to be created at startup.
        FrontBackManager.getInstance();
        DaoManager.getInstance().init(this);
        AppDatabase.getDatabase(this);
        // Push and IM clients are set up only for the types AppConfig reports, and the others are
        // skipped.
        if (AppConfig.getPushType() == ThirdImClient.JPushIM) {
            PushManager.initPush(this);
        }
        if (AppConfig.getIMType() == ThirdImClient.NIM) {
            NimClient.getInstance().init(this);
        }
        // Relative request paths ("/qiutx-score/...") are joined to the API host.
        RxHttp.setDefaultDomain(HttpApiConstant.getHttpApiHost());
        ResourceConfigApi resourceConfigApi = new ResourceConfigApi();
        resourceConfigApi.requestResourceConfig();
        resourceConfigApi.requestServerTime();
        resourceConfigApi.requestSignKey();
    }

    public int getCurrentEnvModel() {
        return DebugUtils.getEnvModel();
    }

    /**
     * ARouter finds its generated route classes by scanning the APK's dex files, which a JVM host
     * has none of, so the generated classes are registered first, as ARouter's build plugin would.
     */
    private void initRouter() {
        // Logging and debug mode are switched on before ARouter.init, which is where ARouter reads
        // them.
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        try {
            // register is looked up with getDeclaredMethod and made accessible, so it can be
            // invoked whatever its visibility.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : ROUTE_MODULES) {
                for (String kind : new String[]{"Root$$", "Providers$$", "Interceptors$$"}) {
                    // For example, module douqiu and kind Root$$ give
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$douqiu.
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + kind + module;
                    try {
                        // The class is loaded without initialisation only to test that it exists;
                        // a module with no class of that kind is skipped instead of failing.
                        Class.forName(name, false, getClassLoader());
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure stops startup instead of leaving routing half
            // registered.
            throw new IllegalStateException("ARouter route registration failed", e);
        }
        // init runs after registration, so ARouter starts with the routes already known.
        ARouter.init(this);
    }

    public android.content.Context getContext() {
        return this;
    }
}
