/*
 * Loads typefaces from font files in the app's assets through the application context. Every call
 * builds a new Typeface from the asset without caching it, so callers that reuse a font should
 * keep the result. getNumberTypeface and the fallback branch of getFont both load the same
 * condensed DIN file.
 */
package com.yb.ballworld.baselib.helper.span;

import android.graphics.Typeface;

import com.yb.ballworld.baselib.utils.AppUtils;

public class TextSpanHelper {

    public static Typeface getDinFont(){
        final Typeface typeface = Typeface.createFromAsset(AppUtils.getContext().getAssets(), "font/DINCondensedBold.ttf");
        return typeface;
    }

    public static Typeface getNumberTypeface() {
        return getDinFont();
    }

    public static Typeface getFont(FontStyle fontStyle) {
        Typeface typeface;
        if (FontStyle.CAI978 == fontStyle) {
            typeface =  Typeface.createFromAsset(AppUtils.getContext().getAssets(), "font/290-CAI978.ttf");
        } else if (FontStyle.BARLOWCONDENSEDMEDIUM == fontStyle) {
            typeface =  Typeface.createFromAsset(AppUtils.getContext().getAssets(), "font/BarlowCondensedMedium.ttf");
        } else if(FontStyle.IMPACT == fontStyle){
            typeface = Typeface.createFromAsset(AppUtils.getContext().getAssets(), "font/Impact.ttf");
        } else {
            // Any other style, null included, falls back to the DIN font.
            typeface = Typeface.createFromAsset(AppUtils.getContext().getAssets(), "font/DINCondensedBold.ttf");
        }
        return typeface;
    }
}
