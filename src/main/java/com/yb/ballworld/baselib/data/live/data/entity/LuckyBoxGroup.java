/*
 * Holds a list of lucky boxes and its summary values, all filled through setters. Nothing here
 * derives next, current or the two counts from boxes, so whoever sets the list must also set them
 * to keep the group consistent.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.List;

/**
 * 幸运宝箱列表及其汇总：已开启数、可开启数、当前宝箱和下一个宝箱
 */
public class LuckyBoxGroup {

    private List<LuckyBox> boxes;
    private LuckyBox next;
    private LuckyBox current;
    /**
     * Both counts are plain ints that stay 0 until their setters run.
     */
    private int enableCount;
    private int opentCount;

    public List<LuckyBox> getBoxes() {
        return boxes;
    }

    public void setBoxes(List<LuckyBox> boxes) {
        this.boxes = boxes;
    }

    public LuckyBox getNext() {
        return next;
    }

    public void setNext(LuckyBox next) {
        this.next = next;
    }

    public LuckyBox getCurrent() {
        return current;
    }

    public void setCurrent(LuckyBox current) {
        this.current = current;
    }

    public int getEnableCount() {
        return enableCount;
    }

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }

    public int getOpentCount() {
        return opentCount;
    }

    public void setOpentCount(int opentCount) {
        this.opentCount = opentCount;
    }
}
