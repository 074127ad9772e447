/*
 * Reports whether the mine section is on by asking BaseConfig.isConfigEnabled about option id 5;
 * nothing is kept here.
 */
package com.yb.ballworld.config.mine;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 我的配置类
 */
public class MineConfig extends BaseConfig {

    /**
     * 选项id：5
     *
     * @return true-开启, false-关闭
     */
    public static boolean isMineEnabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId5());
    }
}
