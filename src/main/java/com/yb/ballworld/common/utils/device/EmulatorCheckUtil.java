/*
 * Decides whether the app runs on an emulator by matching the Build fingerprint, model, hardware
 * and product against known emulator markers. The info string holds all four values, so the
 * callback receives every field that was checked, not only the one that matched.
 */
package com.yb.ballworld.common.utils.device;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a device by its build properties.
 */
public class EmulatorCheckUtil {

    public interface EmulatorCheckCallback {
        void findEmulator(String emulatorInfo);
    }

    /**
     * True when the build looks like an emulator; the callback then gets what gave it away.
     */
    public static boolean checkEmulator(Context context, EmulatorCheckCallback callback) {
        String info = "fingerprint=" + Build.FINGERPRINT + ",model=" + Build.MODEL
                + ",hardware=" + Build.HARDWARE + ",product=" + Build.PRODUCT;
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.startsWith("sdk");
        // The callback is optional and fires only on a positive result; the return value is the
        // same whether or not one is given.
        if (emulator && callback != null) {
            callback.findEmulator(info);
        }
        return emulator;
    }
}
