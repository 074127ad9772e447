/*
 * Mutable pair of longs with an inclusive containment check.
 */
package com.yb.ballworld.common.data.bean;

/**
 * 长整型区间 [x, y]
 */
public class RangeL {
    public long x;
    public long y;

    public RangeL(long x, long y) {
        this.x = x;
        this.y = y;
    }

    public boolean contains(long value) {
        // Both ends count: with x=3 and y=5, contains(5) is true; if x > y no value matches.
        return value >= x && value <= y;
    }
}
