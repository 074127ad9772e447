/*
 * Reads and writes two boolean launch flags, "guide" and "agreement", in the private "launch"
 * preferences file. Each getter returns false when the context is null or the flag was never
 * written. Each setter does nothing for a null context.
 */
package com.pelrorex.douqiu.xmsport.constant;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpCons {

    /**
     * These key strings are separate from the "guide" and "agreement" keys that the methods below
     * read and write.
     */
    public static final String SP_APP_INSTALLED = "SP_APP_INSTALLED";//安装
    public static final String SP_APP_APPLICATION = "SP_APP_APPLICATION";//初始化Application标志
    public static final String SP_APP_GUIDE = "SP_APP_GUIDE";//引导页
    public static final String SP_APP_AGREEMENT = "SP_APP_AGREEMENT";// 隐私协议
    public static final String SP_APP_AROUTER_INIT = "SP_APP_AROUTER_INIT";//路由初始化

    private SpCons() {
    }

    /**
     * A null context and an unset flag both give false, so callers cannot tell them apart.
     */
    public static boolean getGuide(Context context) {
        if (context == null) {
            return false;
        } else {
            // Mode 0 is Context.MODE_PRIVATE. Every method here opens the same "launch" file.
            SharedPreferences pref = context.getSharedPreferences("launch", 0);
            return pref.getBoolean("guide", false);
        }
    }

    /**
     * With a null context the value is dropped without any error.
     */
    public static void putGuide(Context context, boolean state) {
        if (context == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences("launch", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("guide", state);
        // apply() writes to disk in the background. It updates the in-memory copy at once, so a
        // getGuide call right after this sees the new state.
        editor.apply();
    }

    public static boolean getAgreement(Context context) {
        if (context == null) {
            return false;
        } else {
            SharedPreferences pref = context.getSharedPreferences("launch", 0);
            return pref.getBoolean("agreement", false);
        }
    }

    public static void putAgreement(Context context, boolean state) {
        if (context == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences("launch", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("agreement", state);
        editor.apply();
    }


}
