/*
 * Loads a URL image with Glide into one side of a PowerTextView. The placeholder is set at once,
 * replaced when the image arrives, and set again if the load fails. A placeholderRes of 0 means no
 * placeholder, so that side stays empty until the image comes. PowerTextView's default loader is
 * built fresh for each call with no placeholder set.
 */
package com.yb.ballworld.widget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * PowerTextView 的网络图加载（Glide）：加载完成前和失败时显示占位图
 */
public class PowerImageLoader implements PowerTextView.ImageLoader {
    private int placeholderRes;

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void load(PowerTextView view, int side, String url) {
        Drawable placeholder = placeholderRes != 0 ? ContextCompat.getDrawable(view.getContext(), placeholderRes) : null;
        view.setDrawable(side, placeholder);
        // Glide.with(view) ties the request to the lifecycle of the screen that holds the view.
        Glide.with(view).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setDrawable(side, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setDrawable(side, placeholder);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
            }
        });
    }
}
