/*
 * Keeps the set of enabled feature ids in memory, backed by a JSON list saved under one preference
 * key. loadConfig and updateConfig fetch the list for the app's channel, save it, then call load
 * so memory matches what was saved; isEnabled reads memory and loads it on first use. The single
 * listener hears only about requests made by loadConfig.
 */
package com.yb.ballworld.config.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rxhttp.RxHttp;

/**
 * The channel's menu config: the ids of the features that are switched on. It is fetched from
 * the backend, stored on the device and read back from there.
 */
public class MenuConfigHelper extends BaseHttpApi {

    private static final String MENU_CONFIG_URL = "/qiutx-support/v1/app/channel/menu";
    /**
     * Preference key for the stored JSON; hasConfig checks only that the key exists, not that its
     * value parses.
     */
    private static final String SP_MENU_CONFIG = "SP_MENU_CONFIG";

    private static final MenuConfigHelper INSTANCE = new MenuConfigHelper();

    public interface OnLoadStatusListener {
        void onFailed();

        void onFinish();
    }

    /**
     * Null until load runs; volatile so a set assigned on one thread is seen by others, and load
     * always replaces the whole set instead of changing it in place.
     */
    private volatile Set<String> enabledIds;
    /**
     * One listener at a time; a later setLoadStatusListener replaces the earlier one, and null is
     * allowed because every use checks for it.
     */
    private OnLoadStatusListener loadStatusListener;

    public static MenuConfigHelper getInstance() {
        return INSTANCE;
    }

    public void setLoadStatusListener(OnLoadStatusListener listener) {
        this.loadStatusListener = listener;
    }

    /** A config was stored by an earlier load. */
    public boolean hasConfig() {
        return SpUtil.contains(SP_MENU_CONFIG);
    }

    /** The stored config has been read into memory. */
    public boolean isLoaded() {
        return enabledIds != null;
    }

    /** Reads the stored config into memory. */
    public void load() {
        // Built fresh and assigned only at the end, so readers never see a half-filled set; if the
        // JSON is bad the set stays empty and every isEnabled call returns false.
        Set<String> ids = new HashSet<>();
        try {
            // The "[]" default makes a missing key read as an empty list, so before any fetch
            // every feature reports off.
            List<String> list = new Gson().fromJson(SpUtil.getString(SP_MENU_CONFIG, "[]"),
                    new TypeToken<List<String>>() {
                    }.getType());
            // Gson can return null, as for the JSON text null, and the check keeps the set empty
            // instead of throwing.
            if (list != null) {
                ids.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        enabledIds = ids;
    }

    public boolean isEnabled(String configId) {
        // First query triggers the read; after that memory is used until something calls load
        // again.
        if (!isLoaded()) {
            load();
        }
        return enabledIds.contains(configId);
    }

    /**
     * Fetches the config and stores it; the listener is told when it is in or when the request
     * failed.
     */
    public void loadConfig() {
        request(true);
    }

    /** Fetches the config again and stores it, telling no one. */
    public void updateConfig() {
        request(false);
    }

    private void request(boolean notify) {
        getApi(RxHttp.u(getBaseUrl() + MENU_CONFIG_URL))
                .a("channel", AppUtils.getChannel())
                .r(String.class)
                .subscribe(ids -> {
                    // Saved before load so load parses exactly what was just stored, and onFinish
                    // comes only after memory is refreshed.
                    SpUtil.putString(SP_MENU_CONFIG, new Gson().toJson(ids));
                    load();
                    if (notify && loadStatusListener != null) {
                        loadStatusListener.onFinish();
                    }
                }, (OnError) error -> {
                    // A failure leaves both the stored config and the set in memory as they were.
                    if (notify && loadStatusListener != null) {
                        loadStatusListener.onFailed();
                    }
                });
    }
}
