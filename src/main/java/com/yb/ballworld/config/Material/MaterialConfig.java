/*
 * Exposes one menu switch, option "4" from ConfigId, through BaseConfig's MenuConfigHelper lookup.
 */
package com.yb.ballworld.config.Material;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 材料配置类
 */
public class MaterialConfig extends BaseConfig {

    /**
     * 选项id：4
     *
     * @return true-开启, false-关闭
     */
    public static boolean isMaterialConfigEnabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId4());
    }

}
