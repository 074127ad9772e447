package com.yb.ballworld.skin;

/**
 * 皮肤: the skin in use. This build carries only the app's own light skin: no dark mode, no
 * custom skin, and no skin to update.
 */
public class SkinUpdateManager {

    private static final SkinUpdateManager INSTANCE = new SkinUpdateManager();

    public static SkinUpdateManager getInstance() {
        return INSTANCE;
    }

    public boolean isDarkMode() {
        return false;
    }

    public boolean isCustomSkin() {
        return false;
    }

    public void checkSkinUpdate() {
    }
}
