/*
 * Reads the first clip item as text and empties the clipboard. A missing clipboard service or an
 * absent clip counts as empty.
 */
package com.yb.ballworld.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardUtil {

    /**
     * The clipboard's text, "" when it holds none.
     */
    public static String getText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns a URI or intent item into text, so clips that are not text still
        // give a string.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * Empties the clipboard.
     */
    public static void clear(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // Putting an empty text clip in place of the current one makes getText return ""
            // afterwards.
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
