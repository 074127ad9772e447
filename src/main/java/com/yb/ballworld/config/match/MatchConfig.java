/*
 * Reports whether the match section is on by asking BaseConfig.isConfigEnabled about option id 1;
 * nothing is kept here.
 */
package com.yb.ballworld.config.match;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 比赛配置类
 */
public class MatchConfig extends BaseConfig {

    /**
     * 选项id：1
     *
     * @return true-开启, false-关闭
     */
    public static boolean isMatchEnabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId1());
    }
}
