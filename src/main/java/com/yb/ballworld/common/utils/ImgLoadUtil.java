/*
 * Starts Glide loads tied to the given context's lifecycle. Each load shows a placeholder while
 * loading and the same image on error. The variants differ in the placeholder used, a fixed target
 * size, or RequestOptions supplied by the caller. Head images, team logos and plain images all use
 * the default placeholder drawable.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yb.ballworld.baselib.R;

/**
 * 图片加载（Glide）
 */
public class ImgLoadUtil {

    /**
     * 头像，加载中或失败时显示默认图
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.icon_default_placeholder)
                .error(R.drawable.icon_default_placeholder)
                .into(imageView);
    }

    /**
     * 按给定宽高加载，加载中或失败时显示 placeholder
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int width, int height) {
        // override decodes to width by height pixels instead of the view's measured size, so the
        // same size is used whatever view receives the image.
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .override(width, height)
                .into(imageView);
    }

    /**
     * Delegates unchanged to the sized loadImage.
     */
    public static void loadResizedImage(Context context, String url, ImageView imageView, int placeholder, int width, int height) {
        loadImage(context, url, imageView, placeholder, width, height);
    }

    /**
     * 图片，加载中或失败时显示默认图
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.icon_default_placeholder)
                .error(R.drawable.icon_default_placeholder)
                .into(imageView);
    }

    /**
     * 球队 logo，加载中或失败时显示默认图
     */
    public static void loadTeamLogo(Context context, String url, ImageView imageView) {
        // Team logos go through the default-placeholder loadImage.
        loadImage(context, url, imageView);
    }

    /**
     * 加载中或失败时显示 placeholder
     */
    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * 按给定的 RequestOptions 加载，加载中或失败时显示 placeholder
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder,
                                 com.bumptech.glide.request.RequestOptions options) {
        // The placeholder and error drawable are set on the caller's options before they are
        // applied, so they replace any already set there.
        Glide.with(context).load(url)
                .apply(options.placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
