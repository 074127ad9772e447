/*
 * Holds the environment number in one static field that every is* check compares against. It
 * starts at production, so all checks read as production until setEnvModel runs. isDevEnv and
 * isTestEnv delegate to isDev and isTest, and isDetectEnabled follows isProduction, so changing
 * the environment also switches detection. isDebug reads the build flag and does not depend on the
 * environment.
 */
package com.yb.ballworld.baselib.utils;

/**
 * The environment the app talks to: 1 dev, 2 test, 3 beta, 4 production. The Application sets it
 * at start from the build.
 */
public class DebugUtils {

    public static final int ENV_DEV = 1;
    public static final int ENV_TEST = 2;
    public static final int ENV_BETA = 3;
    public static final int ENV_PRODUCTION = 4;

    /**
     * Any stored value outside 1–4 makes every is* check false.
     */
    private static int envModel = ENV_PRODUCTION;

    /**
     * The model is stored as given, with no range check.
     */
    public static void setEnvModel(int model) {
        envModel = model;
    }

    public static int getEnvModel() {
        return envModel;
    }

    public static boolean isDev() {
        return envModel == ENV_DEV;
    }

    public static boolean isTest() {
        return envModel == ENV_TEST;
    }

    public static boolean isDevEnv() {
        return isDev();
    }

    public static boolean isTestEnv() {
        return isTest();
    }

    public static boolean isBeta() {
        return envModel == ENV_BETA;
    }

    public static boolean isProduction() {
        return envModel == ENV_PRODUCTION;
    }

    /**
     * Emulator and proxy detection runs on production builds only.
     */
    public static boolean isDetectEnabled() {
        return isProduction();
    }

    public static boolean isDebug() {
        return com.pelrorex.douqiu.BuildConfig.DEBUG;
    }

    /**
     * Set once the device is found to be an emulator; a login then reports the device.
     */
    public static boolean isEmulator;
}
