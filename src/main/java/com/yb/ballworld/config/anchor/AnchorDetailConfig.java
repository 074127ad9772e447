/*
 * Answers anchor-detail questions from two sources. Menu switches come through BaseConfig and
 * MenuConfigHelper, keyed by ConfigId values. Display preferences come from SpUtil keys, and each
 * has its own default for when nothing is stored. The methods are independent static reads with no
 * shared state here.
 */
package com.yb.ballworld.config.anchor;

import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 主播详情配置类
 */
public class AnchorDetailConfig extends BaseConfig {

    /**
     * 选项id：293
     *
     * @return true-开启, false-关闭
     */
    public static boolean isAnchorDetailOption293Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId293());
    }

    /**
     * 选项id：238
     *
     * @return true-开启, false-关闭
     */
    public static boolean isAnchorDetailOption238Enabled() {
        return BaseConfig.isConfigEnabled(ConfigId.configId238());
    }

    /**
     * 获取私信链接
     */
    public static String getPrivateLink() {
        // Returns an empty string when nothing is stored under "privateLink".
        return SpUtil.getString("privateLink", "");
    }

    /**
     * 是否显示私信
     */
    public static boolean isShowPrivateChat() {
        // Defaults to false, so private chat stays hidden until "show_private_chat" has been
        // stored as true.
        return SpUtil.getBoolean("show_private_chat", false);
    }

    /**
     * 选项id：363
     */
    public static boolean isAnchorDetailOption363Enabled(){
        return BaseConfig.isConfigEnabled(ConfigId.configId363());
    }

    /**
     * 选项id：294
     */
    public static boolean isAnchorDetailOption294Enabled(){
        return BaseConfig.isConfigEnabled(ConfigId.configId294());
    }

    /**
     * 是否显示赛事信息
     */
    public static boolean isShowMatch() {
        // Defaults to true when "show_match" is absent, unlike show_private_chat and
        // show_material, which default to false.
        return SpUtil.getBoolean("show_match", true);
    }

    /**
     * 是否显示聊天
     */
    public static boolean isShowChat() {
        return SpUtil.getBoolean("show_chat", true);
    }

    /**
     * 是否显示竞猜
     */
    public static boolean isShowGuess() {
        return SpUtil.getBoolean("show_guess", true);
    }

    /**
     * 是否显示红单；红单页（/MATERIAL/MaterialMatchFragment）开启后才显示
     */
    public static boolean isShowMaterial() {
        // Defaults to false, so this stays hidden until "show_material" has been stored as true.
        return SpUtil.getBoolean("show_material", false);
    }
}
