package com.yb.ballworld.material.entity;

/**
 * One bar of a statistics bar chart.
 */
public class BarInfo {
}
