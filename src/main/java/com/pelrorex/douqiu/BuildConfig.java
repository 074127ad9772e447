package com.pelrorex.douqiu;

/**
 * Build-time values (the class Gradle generates).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    /** Environment of the backend: 1 dev, 2 test, 3 beta, 4 production. */
    public static final int ENV_DEVELOP = 2;
    /** IM and push services (AppConfig: 1 JPush, 2 RongYun, 3 NetEase NIM). */
    public static final Integer IM_TYPE = 3;
    public static final Integer PUSH_TYPE = 1;
    /** Feature switches of the modules and the environment tools. */
    public static final boolean SCORE_SWITCH = true;
    public static final boolean COMMUNITY_SWITCH = true;
    public static final boolean DATALIB_SWITCH = true;
    public static final boolean NEWS_SWITCH = true;
    public static final boolean USER_SWITCH = true;
    public static final boolean LIVE_SWITCH = true;
    public static final boolean ENV_SWITCH = false;
    public static final boolean ENV_LOG = false;
}
