/*
 * Decodes image files into bitmaps: one full-size decode, and one that reads the bounds first to
 * choose a power-of-two sample size.
 */
package com.yb.ballworld.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap decoding.
 */
public class ImageUtils {

    /**
     * Decodes an image file, sampled down by powers of two while it stays at least the given size.
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: for a 4000x3000 file asked at 1000x700, sample 2 gives 2000x1500 and 4 gives
        // 1000x750; 8 would give 500 wide, so 4 is kept. A zero or negative size, or an unreadable
        // file with bounds of -1, leaves the sample at 1.
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        // This must be reset, or the second decode would again fill in only the bounds and return
        // no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Decodes an image file at full size.
     */
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
