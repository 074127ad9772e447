/*
 * Supplies NineGridView with an image loader that loads each URL through ImgLoadUtil at the
 * requested width and height, picks the placeholder drawable by the current skin, and offers no
 * cached bitmaps.
 */
package com.yb.ballworld.information.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.common.widget.multiview.NineGridView;
import com.yb.ballworld.skin.SkinUpdateManager;

public class NineGrideViewImageLoader implements NineGridView.ImageLoader {
    @Override
    public void displayImage(Context context, ImageView imageView, String url, int width, int height) {
        // The dark skin gets the dark placeholder drawable, and any other skin gets the light one.
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            ImgLoadUtil.loadImage(context, url, imageView, R.drawable.icon_default_info_ball_dark, width, height);
        } else {
            ImgLoadUtil.loadImage(context, url, imageView, R.drawable.icon_default_info_ball, width, height);
        }
    }

    @Override
    public Bitmap getCacheBitmap(String url) {
        // Every URL yields null here, so the grid never receives a cached bitmap from this loader.
        return null;
    }
}
