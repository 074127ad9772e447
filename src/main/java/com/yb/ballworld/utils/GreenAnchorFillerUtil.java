/*
 * Used through the single INSTANCE. fillRecommends hands back the very list object it was given,
 * and fillSearch leaves its LiveSearch unchanged, so callers see the same data whether they use
 * the return value or their original.
 */
package com.yb.ballworld.utils;

import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailRecommendEntity;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;

import java.util.List;

/**
 * Fills green (copyright-clean) anchors into anchor lists. No green-anchor config is held, so
 * the lists pass through as they are.
 */
public final class GreenAnchorFillerUtil {

    public static final GreenAnchorFillerUtil INSTANCE = new GreenAnchorFillerUtil();

    private GreenAnchorFillerUtil() {
    }

    /**
     * A null list comes back as null.
     */
    public List<LiveDetailRecommendEntity> fillRecommends(List<LiveDetailRecommendEntity> recommends) {
        return recommends;
    }

    public void fillSearch(LiveSearch liveSearch) {
    }

    /**
     * Reloads the green-anchor config after a login or logout; none is held.
     */
    public void refreshConfig() {
    }

    private boolean activeNotice;

    /**
     * Reloads the active-anchor config; none is held.
     */
    public void refreshActiveConfig() {
    }

    public void setActiveNotice(boolean activeNotice) {
        this.activeNotice = activeNotice;
    }
}
