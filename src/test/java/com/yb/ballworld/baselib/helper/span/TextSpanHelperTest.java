/*
 * Checks which asset font TextSpanHelper.getFont loads for each FontStyle. A null style and
 * getDinFont both give the DINCondensedBold face.
 */
package com.yb.ballworld.baselib.helper.span;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class TextSpanHelperTest {

    @Test
    public void eachStyleLoadsItsOwnAssetFontAndOthersTheDinFace() {
        assertEquals("font/BarlowCondensedMedium.ttf", asset(TextSpanHelper.getFont(FontStyle.BARLOWCONDENSEDMEDIUM)));
        assertEquals("font/290-CAI978.ttf", asset(TextSpanHelper.getFont(FontStyle.CAI978)));
        assertEquals("font/Impact.ttf", asset(TextSpanHelper.getFont(FontStyle.IMPACT)));
        assertEquals("font/DINCondensedBold.ttf", asset(TextSpanHelper.getFont(null)));
        assertEquals("font/DINCondensedBold.ttf", asset(TextSpanHelper.getDinFont()));
    }

    /**
     * Robolectric's legacy Typeface shadow records the asset path a typeface was created from as
     * its family name; this helper reads that name back.
     */
    private static String asset(Typeface typeface) {
        ShadowLegacyTypeface shadow = Shadow.extract(typeface);
        return shadow.getFontDescription().getFamilyName();
    }
}
