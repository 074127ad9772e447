/*
 * Reads the skin switch from stored preferences on every call, so a value saved under "ecup_skin"
 * takes effect without a restart; it defaults to off.
 */
package com.yb.ballworld.manager;

import com.yb.ballworld.common.utils.SpUtil;
import android.content.Context;

/**
 * 欧洲杯皮肤：开启时直播间布局按皮肤调整
 */
public class EcupSkinManager {
    private static final EcupSkinManager INSTANCE = new EcupSkinManager();

    public static EcupSkinManager getInstance() {
        return INSTANCE;
    }

    public boolean isEcupSkin() {
        return SpUtil.getBoolean("ecup_skin", false);
    }

    public void init(Context context) {
    }
}
