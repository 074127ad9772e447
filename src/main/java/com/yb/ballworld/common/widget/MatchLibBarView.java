/*
 * Draws one bar per value given to setData, scaled so that the largest value fills the full height
 * of the view.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料库柱状图：每个数值一根柱子，高度按最大值等比
 */
public class MatchLibBarView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> values = new ArrayList<>();

    public MatchLibBarView(Context context) {
        super(context);
        barPaint.setColor(0xFF3F7BF6);
    }

    public void setData(List<? extends Number> data) {
        values.clear();
        if (data != null) {
            for (Number value : data) {
                // Null entries count as zero, so the number of bars always equals the list length.
                values.add(value == null ? 0f : value.floatValue());
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = 0;
        for (float value : values) {
            max = Math.max(max, value);
        }
        // With no data or no positive maximum nothing is drawn, which also keeps the division by
        // max below from dividing by zero.
        if (values.isEmpty() || max <= 0) {
            return;
        }
        // Each value gets an equal slot and its bar fills the middle half; for width 400 and four
        // values the slot is 100, so bar 0 spans 25 to 75.
        float slot = (float) getWidth() / values.size();
        for (int i = 0; i < values.size(); i++) {
            float top = getHeight() * (1 - values.get(i) / max);
            canvas.drawRect(i * slot + slot / 4, top, (i + 1) * slot - slot / 4, getHeight(), barPaint);
        }
    }
}
