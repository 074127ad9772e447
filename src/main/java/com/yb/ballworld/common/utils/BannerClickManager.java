/*
 * Opens a banner's jump link in WebActivity under the banner's title. A missing activity, banner
 * or link makes the click do nothing.
 */
package com.yb.ballworld.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.web.WebActivity;

/**
 * 统一处理 banner 点击：有跳转链接的打开网页
 */
public class BannerClickManager {

    public static void handleClick(Activity activity, CommonBannerInfo item) {
        if (activity == null || item == null || TextUtils.isEmpty(item.getJumpUrl())) {
            return;
        }
        WebActivity.start(activity, item.getJumpUrl(), item.getTitle(), true, 0);
    }
}
