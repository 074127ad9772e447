package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 幸运宝箱列表及其汇总：可开启数
 */
public class LuckyBoxGroup {

    private int enableCount;

    public int getEnableCount() {
        return enableCount;
    }

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }
}
