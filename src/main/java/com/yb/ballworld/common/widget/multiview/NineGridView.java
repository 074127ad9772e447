package com.yb.ballworld.common.widget.multiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 九宫格图片控件；图片由 ImageLoader 加载
 */
public class NineGridView extends FrameLayout {

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 九宫格的图片加载器
     */
    public interface ImageLoader {
        void displayImage(Context context, ImageView imageView, String url, int width, int height);

        Bitmap getCacheBitmap(String url);
    }
}
