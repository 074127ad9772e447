/*
 * Sets only the top offset of a list row and leaves the other sides of outRect as they came in.
 */
package com.yb.ballworld.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between list rows: every row but the first gets [space] pixels above it.
 */
fun applyOffsets(space: Int, outRect: Rect, view: View, parent: RecyclerView) {
    // Position 0 and a view with no adapter position (-1) get no gap; with space 8, rows 1 and 2
    // get 8.
    if (parent.getChildAdapterPosition(view) > 0) {
        outRect.top = space
    }
}
