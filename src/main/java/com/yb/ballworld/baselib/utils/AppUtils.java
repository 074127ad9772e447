/*
 * Static helpers over the application context from AppContext: package and manifest lookups,
 * device details, a persistent install id and delayed main-thread posting. getChannel reads
 * manifest meta-data through getMetaData, while getUniqueId relies on getDeviceId, which creates
 * its value on first use.
 */
package com.yb.ballworld.baselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.UUID;

/**
 * App-wide lookups: the application context and the install channel.
 */
public class AppUtils {

    /** Manifest meta-data that names the install channel. */
    private static final String CHANNEL_META = "CHANNEL";

    public static Context getContext() {
        return AppContext.getContext();
    }

    /**
     * Same value as getContext; both names resolve to AppContext's context.
     */
    public static Context getAppContext() {
        return getContext();
    }

    /**
     * The channel the build was made for, from the manifest meta-data; "" when it is missing.
     */
    public static String getChannel() {
        return getMetaData(CHANNEL_META);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * The manifest meta-data value under key; "" when it is missing.
     */
    public static String getMetaData(String key) {
        try {
            Context context = getContext();
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Meta-data values may be any type, so numbers become text: a numeric 123 returns
            // "123", and a missing bundle or key returns "".
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Tells the backend which app a push registration belongs to: its package name.
     */
    public static String getAppTag() {
        // Same string as getPackageName and getDefaultAppId.
        return getPackageName();
    }

    /**
     * The device model (手机型号), sent with registrations and logins.
     */
    public static String getPhoneType() {
        // Same value as getDeviceModel.
        return Build.MODEL;
    }

    /**
     * The client type this app reports to the backend.
     */
    public static String getClientType() {
        return "android";
    }

    /**
     * Shared-store key under which getDeviceId keeps the generated id.
     */
    private static final String KEY_DEVICE_ID = "SP_DEVICE_ID";

    /**
     * This install's device id: made once (a random UUID) and kept in the shared store.
     */
    public static synchronized String getDeviceId() {
        // Synchronized so two concurrent first calls cannot each generate and store a different
        // id; an emptied store leads to a fresh id.
        String id = SpUtil.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // A UUID without its four dashes: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            SpUtil.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static float getDimension(int dimenRes) {
        return getContext().getResources().getDimension(dimenRes);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The IMEI of a SIM slot; "" when the system does not give it out (it doesn't to ordinary
     * apps since Android 10).
     */
    public static String getImei(int slot) {
        try {
            android.telephony.TelephonyManager manager = (android.telephony.TelephonyManager)
                    getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // getImei needs the phone-state permission; a SecurityException or any other exception
            // returns "".
            return DefaultV.safeString(manager.getImei(slot));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The id this install reports itself under: the device id.
     */
    public static String getUniqueId() {
        return getDeviceId();
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        // A new Handler on the main looper is made each call, so the task runs on the main thread
        // even when posted from a background thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /**
     * The app id used before the server has sent one: the application's package name.
     */
    public static String getDefaultAppId() {
        // Same value as getPackageName and getAppTag.
        return getContext().getPackageName();
    }
}
