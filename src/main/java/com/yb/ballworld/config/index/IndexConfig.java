/*
 * Each method turns one option id from ConfigId into a yes or no through
 * BaseConfig.isConfigEnabled; the class holds no state of its own, so callers may ask as often and
 * in any order they like.
 */
package com.yb.ballworld.config.index;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 首页配置类
 */
public class IndexConfig extends BaseConfig {

    /**
     * 选项id：3
     *
     * @return true-开启, false-关闭
     */
    public static boolean isIndexEnabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId3());
    }

    /**
     * 选项id：7
     *
     * @return true-开启, false-关闭
     */
    public static boolean isNewsEnabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId7());
    }

    /**
     * 选项id：8
     *
     * @return true-显示短视频, false-隐藏
     */
    public static boolean isShowMicroVideo() {
        return BaseConfig.isConfigEnabled(ConfigId.configId8());
    }
}
