/*
 * Returns a new formatter on every call, so callers never share one; 3.10 shows as 3.1.
 */
package com.yb.ballworld.main.manager;

import java.text.DecimalFormat;

/**
 * 竞猜金额的显示格式
 */
public class GuessBetManager {

    /** 最多两位小数，去掉末尾的 0：85.00 显示为 85 */
    public static DecimalFormat getDecimalFormat() {
        return new DecimalFormat("0.##");
    }
}
