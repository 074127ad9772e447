package com.yb.ballworld.manager;

import android.content.Context;

/**
 * 欧洲杯皮肤: the Euro-cup skin, which this build does not carry.
 */
public class EcupSkinManager {

    private static final EcupSkinManager INSTANCE = new EcupSkinManager();

    public static EcupSkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public boolean isEcupSkin() {
        return false;
    }
}
