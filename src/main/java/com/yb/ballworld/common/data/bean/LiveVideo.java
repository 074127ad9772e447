/*
 * Only namespaces the definition-change listener; the class itself holds no state.
 */
package com.yb.ballworld.common.data.bean;

/**
 * 直播视频
 */
public class LiveVideo {

    /**
     * 切换清晰度；type 1 为手动选择，2 为按网速自动切换。切换了地址时返回 true
     */
    public interface OnDefinitionChangeListener {
        boolean onChange(String definition, int type);
    }
}
