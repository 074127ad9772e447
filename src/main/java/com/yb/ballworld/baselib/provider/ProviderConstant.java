/*
 * Declares four empty nested classes, one each for user, match, live and setting.
 */
package com.yb.ballworld.baselib.provider;

public class ProviderConstant {

    public static class USER {
    }

    public static class MATCH {
    }

    public static class LIVE {
    }

    public static class SETTING {
    }
}
