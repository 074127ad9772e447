/*
 * Static holder of the Application, set by BaseApplication through the package-private init;
 * getContext returns null until then. A separate eagerly created singleton owns one
 * LoaderClassFactory, and isForeground defers to FrontBackManager.
 */
package com.yb.ballworld.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for code that has no context of its own.
 */
public class AppContext {

    private static Application application;

    static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    private static final AppContext INSTANCE = new AppContext();
    private final LoaderClassFactory loaderClassFactory = new LoaderClassFactory();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public LoaderClassFactory getLoaderClassFactory() {
        return loaderClassFactory;
    }

    /**
     * Some screen of the app is started (visible).
     */
    public static boolean isForeground() {
        return com.yb.ballworld.common.manager.FrontBackManager.getInstance().isForeground();
    }
}
