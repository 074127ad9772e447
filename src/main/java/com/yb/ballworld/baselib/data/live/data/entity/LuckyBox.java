/*
 * One lucky box: openStatus is only read, while index and the next and last flags have setters
 * only, so they are filled in after the box is built.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 幸运宝箱。openStatus: "1" 已开启，"2" 可开启，"3" 未到开启条件
 */
public class LuckyBox {

    private String openStatus;
    private int index;
    private boolean next;
    private boolean last;

    public String getOpenStatus() {
        return openStatus;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
