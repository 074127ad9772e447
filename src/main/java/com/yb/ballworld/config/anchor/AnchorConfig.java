/*
 * Exposes anchor-related menu switches, each a static method that passes one ConfigId value to
 * BaseConfig.isConfigEnabled. Nothing is cached here, so every call reflects MenuConfigHelper's
 * current state.
 */
package com.yb.ballworld.config.anchor;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 主播配置类
 */
public class AnchorConfig extends BaseConfig {

    /**
     * 选项id：2
     *
     * @return true-开启, false-关闭
     */
    public static boolean isAnchorOption2Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId2());
    }

    /**
     * 选项id：290
     *
     * @return true-开启, false-关闭
     */
    public static boolean isAnchorOption290Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId290());
    }

    /**
     * The methods from here on have no doc comments. Each returns the on/off state of the ConfigId
     * value named in its method name.
     */
    public static boolean isAnchorOption41Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId41());
    }

    public static boolean isAnchorOption38Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId38());
    }

    public static boolean isAnchorOption39Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId39());
    }

    public static boolean isAnchorOption37Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId37());
    }

    public static boolean isAnchorOption36Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId36());
    }

    public static boolean isAnchorOption40Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId40());
    }

}
