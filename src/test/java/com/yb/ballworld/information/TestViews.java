/*
 * Walks a view tree depth first and reports whether any visible TextView shows exactly the given
 * text.
 */
package com.yb.ballworld.information;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Looks for a shown text in a view tree.
 */
final class TestViews {

    private TestViews() {
    }

    static boolean hasText(View view, String text) {
        // Visibility is checked only on the TextView itself, so a visible TextView inside a hidden
        // parent still matches; a hidden TextView returns false, because TextView is not a
        // ViewGroup.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            // contentEquals compares the shown CharSequence by its characters, so styled text
            // matches on its characters alone.
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
