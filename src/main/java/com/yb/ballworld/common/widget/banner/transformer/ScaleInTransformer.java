/*
 * Page transformer that shrinks pages as they leave the center, down to minScale at one page away,
 * and pulls them toward the center by up to offset pixels.
 */
package com.yb.ballworld.common.widget.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 两侧页面缩小到 minScale，并向中间靠拢 offset 像素
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private final float minScale;
    private final int offset;

    public ScaleInTransformer(float minScale, int offset) {
        this.minScale = minScale;
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Distance is capped at one page, so with minScale 0.8 a page at position 0.5 scales to
        // 0.9 and moves offset/2 toward the center, while farther pages stay at 0.8.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-Math.signum(position) * offset * distance);
    }
}
