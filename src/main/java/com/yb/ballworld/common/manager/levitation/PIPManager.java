package com.yb.ballworld.common.manager.levitation;

/**
 * 画中画管理: the picture-in-picture player; none plays in this build, so there is nothing to release.
 */
public class PIPManager {

    private static final PIPManager INSTANCE = new PIPManager();

    public static PIPManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
