/*
 * Same offsets as the grid decoration above: a total horizontal gap shared out by column and a row
 * gap above every row except the first. The constructor stores its first argument as the column
 * count and its second as the row gap, whatever their parameter names say.
 */
package com.yb.ballworld.material.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    // 列数
    private int spanCount;
    //行间距
    private int rowSpacing;
    //总间距
    private int totalSpace;

    /**
     * verticalSpacing becomes spanCount, which is used as a divisor and must be nonzero.
     * horizontalSpacing becomes the top gap between rows.
     */
    public GridSpaceItemDecoration(int verticalSpacing, int horizontalSpacing, int totalSpace) {
        this.spanCount = verticalSpacing;
        this.rowSpacing = horizontalSpacing;
        this.totalSpace = totalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull  RecyclerView parent, @NonNull  RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // Derived from the adapter position only, so each item is assumed to take one span.
        int column = index % spanCount;
        // 左间距=当前列*总间距/列数，右间距=总间距-(当前列+1)*总间距/列数
        outRect.left = column * totalSpace / spanCount;
        // Integer division can make cells differ by a pixel. With spanCount 2 and totalSpace 15,
        // column 0 gets left 0 and right 8, and column 1 gets left 7 and right 0.
        outRect.right = totalSpace - (column + 1) * totalSpace / spanCount;
        if (index >= spanCount) {
            // 第一行以外的上间距=行间距
            outRect.top = rowSpacing;
        }
    }
}
