/*
 * Reports whether the guide is on by asking BaseConfig.isConfigEnabled about option id 6; nothing
 * is kept here.
 */
package com.yb.ballworld.config.welcome;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 欢迎页配置类
 */
public class WelcomeConfig extends BaseConfig {

    /**
     * 选项id：6
     *
     * @return true-开启, false-关闭
     */
    public static boolean isGuideEnabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId6());
    }
}
