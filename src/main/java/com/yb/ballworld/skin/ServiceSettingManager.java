/*
 * Eager singleton over SpUtil. The domain and the report switch are read from the store on every
 * call rather than cached, so a setDomain is seen by the next getDomain.
 */
package com.yb.ballworld.skin;

import com.yb.ballworld.common.utils.SpUtil;

/**
 * Service settings kept on the device; the API domain set here overrides the environment's host.
 */
public class ServiceSettingManager {

    private static final String KEY_DOMAIN = "KEY_SERVICE_DOMAIN";

    private static final ServiceSettingManager INSTANCE = new ServiceSettingManager();

    public static ServiceSettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * The API host (and port) to use, e.g. "127.0.0.1:8080"; "" when none is set.
     */
    public String getDomain() {
        return SpUtil.getString(KEY_DOMAIN, "");
    }

    public void setDomain(String domain) {
        // No format check is made here; the text is stored exactly as passed.
        SpUtil.putString(KEY_DOMAIN, domain);
    }

    /**
     * Keeps the settings' context; the settings themselves are read from the device's store.
     */
    public void init(android.content.Context context) {
    }

    private static final String KEY_ABNORMAL_REPORT = "KEY_ABNORMAL_REPORT";

    /**
     * The server switch of the abnormal-device report; on unless it was stored off.
     */
    public boolean isAbnormalReportEnabled() {
        // A device with no stored value gets true.
        return SpUtil.getBoolean(KEY_ABNORMAL_REPORT, true);
    }
}
