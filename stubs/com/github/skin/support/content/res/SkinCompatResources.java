// Stand-in for the skin-support fork (com.github.skin.support.content.res.SkinCompatResources):
// the resources of the current skin. No skin is loaded here, so a colour is the app's own.
// h = getInstance, b = getColor(resId).
package com.github.skin.support.content.res;

import androidx.core.content.ContextCompat;

import com.yb.ballworld.common.baseapp.AppContext;

public final class SkinCompatResources {

    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private SkinCompatResources() {
    }

    public static SkinCompatResources h() {
        return INSTANCE;
    }

    public static int b(int resId) {
        return ContextCompat.getColor(AppContext.getContext(), resId);
    }

    /** getColor(context, resId): the app's own colour. */
    public static int c(android.content.Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /** getDrawable(context, resId): the app's own drawable. */
    public static android.graphics.drawable.Drawable g(android.content.Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** getDrawable(context, resId), the unshortened name some callers use. */
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int resId) {
        return g(context, resId);
    }
}
