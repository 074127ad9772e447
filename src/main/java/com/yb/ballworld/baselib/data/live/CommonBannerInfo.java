/*
 * Extends the shared banner type with a title, a click link and, for the lucky-box entrance, its
 * box group. Only the box group can be replaced after parsing.
 */
package com.yb.ballworld.baselib.data.live;

import com.yb.ballworld.baselib.data.live.data.entity.LuckyBoxGroup;
import com.yb.ballworld.material.entity.BannerInfo;

/**
 * A banner or activity entry of a position. Read by Gson.
 */
public class CommonBannerInfo extends BannerInfo {

    /** The lucky boxes, when the entry is the lucky-box entrance. */
    private LuckyBoxGroup luckyBoxGroup;

    public LuckyBoxGroup getLuckyBoxGroup() {
        return luckyBoxGroup;
    }

    /**
     * The field has no default, so it stays null unless the answer or this setter supplies a
     * group; readers check it first.
     */
    public void setLuckyBoxGroup(LuckyBoxGroup luckyBoxGroup) {
        this.luckyBoxGroup = luckyBoxGroup;
    }

    /** The title shown on the banner. */
    private String title;
    /** The link a click opens. */
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
