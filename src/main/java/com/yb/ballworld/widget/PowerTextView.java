/*
 * Puts images on the left or right of the text, either as a Drawable at once or as a URL handed to
 * an ImageLoader. Both paths end in setDrawable, which sizes the image if needed and swaps it into
 * the compound-drawable array. Loaders come from the factory when one is set, and otherwise a new
 * PowerImageLoader is made for each call.
 */
package com.yb.ballworld.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可在左右两侧带图的文字：图可以是 Drawable，也可以是网络图地址（由 ImageLoader 加载）
 */
public class PowerTextView extends AppCompatTextView {
    /**
     * These are indices into the left, top, right, bottom array that getCompoundDrawables returns.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 2;

    private ImageLoaderFactory imageLoaderFactory;

    public PowerTextView(Context context) {
        super(context);
    }

    public PowerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoaderFactory(ImageLoaderFactory factory) {
        this.imageLoaderFactory = factory;
    }

    public void setDrawableLeft(Drawable drawable) {
        setDrawable(LEFT, drawable);
    }

    public void setDrawableRight(Drawable drawable) {
        setDrawable(RIGHT, drawable);
    }

    public void setDrawableLeft(String url) {
        loadDrawable(LEFT, url);
    }

    public void setDrawableRight(String url) {
        loadDrawable(RIGHT, url);
    }

    /**
     * side 为 LEFT 或 RIGHT；另一侧的图保持不变
     */
    public void setDrawable(int side, Drawable drawable) {
        // setCompoundDrawables draws with the drawable's own bounds, so a drawable with empty
        // bounds gets a square 1.2 times the text size; a text size of 30 px gives 36 by 36.
        if (drawable != null && drawable.getBounds().isEmpty()) {
            int size = (int) (getTextSize() * 1.2f);
            drawable.setBounds(0, 0, size, size);
        }
        Drawable[] drawables = getCompoundDrawables();
        drawables[side] = drawable;
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    private void loadDrawable(int side, String url) {
        ImageLoader loader = imageLoaderFactory != null ? imageLoaderFactory.createImageLoader() : new PowerImageLoader();
        loader.load(this, side, url);
    }

    public interface ImageLoaderFactory {
        ImageLoader createImageLoader();
    }

    /**
     * 把 url 的图加载到 view 的 side 一侧
     */
    public interface ImageLoader {
        void load(PowerTextView view, int side, String url);
    }
}
