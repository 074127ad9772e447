/*
 * Shows a live ad's image over the video player as a player control component. It starts hidden
 * and becomes visible only when setAd gets an ad that is present and not hidden.
 */
package com.yb.ballworld.main.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.yb.ballworld.baselib.data.live.data.entity.LiveAd;
import com.yb.ballworld.common.utils.ImgLoadUtil;

/**
 * 直播视频上的主播互动广告：隐藏的广告不显示
 */
public class AnchorAdView extends FrameLayout implements IControlComponent {
    private final ImageView image;

    public AnchorAdView(Context context) {
        super(context);
        image = new ImageView(context);
        addView(image);
        setVisibility(GONE);
    }

    /**
     * A null or hidden ad hides the whole view. Otherwise the view turns visible before the image
     * load starts, so each call fully decides visibility.
     */
    public void setAd(LiveAd ad) {
        if (ad == null || ad.isHidden()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImgLoadUtil.loadImage(getContext(), ad.getImgUrl(), image, 0, 160, 90);
    }
}
