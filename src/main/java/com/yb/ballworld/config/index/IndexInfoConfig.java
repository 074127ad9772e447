/*
 * Decides which news tabs to show: each method passes one option id from ConfigId to
 * BaseConfig.isConfigEnabled and returns its answer unchanged. The class keeps no state, so a tab
 * list can be built by asking each method in turn, in any order.
 */
package com.yb.ballworld.config.index;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 首页资讯配置类：资讯各个 tab 是否显示
 */
public class IndexInfoConfig extends BaseConfig {

    /**
     * 选项id：11，视频
     */
    public static boolean isShowVideoList() {
        // The ids are not consecutive; 12, 14, 21, 24 and 25 have no method here, so a new tab
        // needs a new method with its own id.
        return BaseConfig.isConfigEnabled(ConfigId.configId11());
    }

    /**
     * 选项id：13，热门
     */
    public static boolean isShowHotList() {
        return BaseConfig.isConfigEnabled(ConfigId.configId13());
    }

    /**
     * 选项id：15，英超
     */
    public static boolean isShowPremierLeague() {
        // Each league tab checks only its own id, so switching one off here leaves the others
        // untouched.
        return BaseConfig.isConfigEnabled(ConfigId.configId15());
    }

    /**
     * 选项id：16，意甲
     */
    public static boolean isShowSerieA() {
        return BaseConfig.isConfigEnabled(ConfigId.configId16());
    }

    /**
     * 选项id：17，德甲
     */
    public static boolean isShowBundesliga() {
        return BaseConfig.isConfigEnabled(ConfigId.configId17());
    }

    /**
     * 选项id：18，法甲
     */
    public static boolean isShowLigue1() {
        return BaseConfig.isConfigEnabled(ConfigId.configId18());
    }

    /**
     * 选项id：19，国内
     */
    public static boolean isShowDomestic() {
        return BaseConfig.isConfigEnabled(ConfigId.configId19());
    }

    /**
     * 选项id：20，西甲
     */
    public static boolean isShowLaLiga() {
        return BaseConfig.isConfigEnabled(ConfigId.configId20());
    }

    /**
     * 选项id：22，国际
     */
    public static boolean isShowInternational() {
        return BaseConfig.isConfigEnabled(ConfigId.configId22());
    }

    /**
     * 选项id：23，篮球
     */
    public static boolean isShowBasketball() {
        return BaseConfig.isConfigEnabled(ConfigId.configId23());
    }

    /**
     * 选项id：26，有料
     */
    public static boolean isShowYouLiao() {
        return BaseConfig.isConfigEnabled(ConfigId.configId26());
    }

    /**
     * 选项id：27，精选
     */
    public static boolean isShowFeatured() {
        return BaseConfig.isConfigEnabled(ConfigId.configId27());
    }
}
