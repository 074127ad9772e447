/*
 * Answers whether a menu option id is on by asking the MenuConfigHelper singleton.
 */
package com.yb.ballworld.config;

import com.yb.ballworld.config.api.MenuConfigHelper;

/**
 * 配置基类
 */
public class BaseConfig {
    public static boolean isConfigEnabled(String configId) {
        return MenuConfigHelper.getInstance().isEnabled(configId);
    }
}
