package com.yb.ballworld.baselib.api.data;

/**
 * One step of a football promotion chart.
 */
public class FootballPromotionChart {
}
