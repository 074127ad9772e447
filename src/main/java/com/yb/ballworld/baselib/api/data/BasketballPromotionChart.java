package com.yb.ballworld.baselib.api.data;

/**
 * One step of a basketball promotion chart.
 */
public class BasketballPromotionChart {
}
