/*
 * Lays image views out in a three-column grid of square cells with 4 dp gaps and asks an
 * ImageLoader to fill each one. setImageUrls creates empty views, and onMeasure sizes the cells
 * from the given width. The first onLayout after new urls then passes each view and its cell size
 * to the loader. The loaded flag makes this happen once per url list rather than on every layout
 * pass, so setImageLoader must be called before that first layout.
 */
package com.yb.ballworld.common.widget.multiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yb.ballworld.common.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片控件；图片由 ImageLoader 加载
 */
public class NineGridView extends FrameLayout {

    private static final int COLUMNS = 3;

    private final int gap = DisplayUtil.dp2px(4);
    private ImageLoader imageLoader;
    private List<String> urls = new ArrayList<>();
    private boolean loaded;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Shows one image per url, three to a row; the loader fills them once their size is known.
     */
    public void setImageUrls(List<String> urls) {
        // The list is kept by reference and read by index in onLayout, so its size must still
        // match the child count at that point.
        this.urls = urls;
        loaded = false;
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
    }

    private int cellSize(int width) {
        // With width 300 px and a 12 px gap, cells are (300 - 24) / 3 = 92 px; integer division
        // drops the remainder, so a few pixels may be left over on the right.
        return (width - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rounds up, so seven images take three rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Height counts the rows of cells plus gaps between rows only, and no images gives a
        // height of 0; the width is taken from the spec unchanged, so wrap_content fills the
        // available width.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cell = cellSize(right - left);
        for (int i = 0; i < getChildCount(); i++) {
            int x = i % COLUMNS * (cell + gap);
            int y = i / COLUMNS * (cell + gap);
            ImageView child = (ImageView) getChildAt(i);
            child.layout(x, y, x + cell, y + cell);
            // Later layout passes only reposition the views, so images are not loaded again on
            // every layout.
            if (!loaded) {
                imageLoader.displayImage(getContext(), child, urls.get(i), cell, cell);
            }
        }
        loaded = true;
    }

    /**
     * 九宫格的图片加载器
     */
    public interface ImageLoader {
        void displayImage(Context context, ImageView imageView, String url, int width, int height);

        Bitmap getCacheBitmap(String url);
    }
}
