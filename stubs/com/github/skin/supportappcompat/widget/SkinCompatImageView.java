// Stand-in for the skin-support fork's SkinCompatImageView (not served): an ImageView that takes
// part in skin changes; with one skin only, it is a plain AppCompatImageView.
package com.github.skin.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.skin.support.widget.SkinCompatSupportable;

public class SkinCompatImageView extends AppCompatImageView implements SkinCompatSupportable {

    public SkinCompatImageView(Context context) {
        super(context);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty here; skin-support's version re-applies its background and image from the current
     * skin.
     */
    @Override
    public void applySkin() {
    }
}
