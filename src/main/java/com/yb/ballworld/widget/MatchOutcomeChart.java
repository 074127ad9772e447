/*
 * A View with only the constructor that layout inflation calls, so it is placed from XML layouts.
 */
package com.yb.ballworld.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 比赛胜平负战绩图
 */
public class MatchOutcomeChart extends View {

    public MatchOutcomeChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
