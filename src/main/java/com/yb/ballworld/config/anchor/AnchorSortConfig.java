/*
 * Exposes anchor sort switches, each passing one ConfigId value to BaseConfig.isConfigEnabled.
 * Every call reads the live MenuConfigHelper state.
 */
package com.yb.ballworld.config.anchor;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 主播排序配置类
 */
public class AnchorSortConfig extends BaseConfig {

    /**
     * 选项id：46
     *
     * @return true-开启, false-关闭
     */
    public static boolean isSortOption46Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId46());
    }

    public static boolean isSortOption44Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId44());
    }

    public static boolean isSortOption43Enabled(){
        return BaseConfig.isConfigEnabled(ConfigId.configId43());
    }

    public static boolean isSortOption45Enabled(){
        return BaseConfig.isConfigEnabled(ConfigId.configId45());
    }
}
