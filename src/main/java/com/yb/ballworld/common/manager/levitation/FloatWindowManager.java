package com.yb.ballworld.common.manager.levitation;

/**
 * 悬浮窗管理: the floating live window; none is open in this build, so there is nothing to release.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
