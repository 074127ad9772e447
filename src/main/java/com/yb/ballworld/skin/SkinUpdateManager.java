/*
 * Decides dark skin from the system night-mode bits of the app context's current configuration; it
 * keeps no skin files or state of its own.
 */
package com.yb.ballworld.skin;

import android.content.res.Configuration;

import com.yb.ballworld.common.baseapp.AppContext;

/**
 * 皮肤状态：当前是否为深色皮肤
 */
public class SkinUpdateManager {

    private static final SkinUpdateManager INSTANCE = new SkinUpdateManager();

    public static SkinUpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * 深色模式：应用当前配置为夜间模式
     */
    public boolean isDarkMode() {
        int uiMode = AppContext.getContext().getResources().getConfiguration().uiMode;
        // uiMode packs several fields into one int. Masking keeps only the night bits, so both
        // NIGHT_NO and NIGHT_UNDEFINED give false.
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isDarkSkin() {
        return isDarkMode();
    }

    /** Only the app's own skins: no custom skin to load or update. */
    public boolean isCustomSkin() {
        return false;
    }

    /**
     * Does nothing; no skin update is checked.
     */
    public void checkSkinUpdate() {
    }
}
