/*
 * Fetches three startup values from the support service: the resource config, the server time and
 * the signing key. Each has a request method that returns its Disposable. The config and the time
 * are saved to shared preferences, and the key is handed to SignKeyHelper. If the config or key
 * request fails, the same request is rescheduled on the main-thread handler; a failed time request
 * is ignored. The server time is kept as a server timestamp plus an elapsed-realtime base, so
 * getServerTimeOffset can project the current server time without further requests.
 */
package com.yb.ballworld.common.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.utils.SpUtil;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

public class ResourceConfigApi extends BaseHttpApi {
    /**
     * Static, so every instance and the static getter share one config. It is set by
     * getResourceConfig or saveResourceConfig.
     */
    private static ResourceConfig cachedConfig;
    private Handler handler;

    /**
     * Paired with localElapsedTime: the server clock reading and the value of
     * SystemClock.elapsedRealtime when it was saved.
     */
    private static long serverTime;
    private static long localElapsedTime;

    public ResourceConfigApi() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Looks first in memory, then at the JSON saved under "DOMAIN_CONFIG", and finally builds a
     * default. Whichever is found is cached and returned until saveResourceConfig replaces it.
     * This method and saveResourceConfig both synchronize on the class.
     */
    public synchronized static ResourceConfig getResourceConfig() {
        if (cachedConfig != null) {
            return cachedConfig;
        }
        ResourceConfig resourceConfig = null;
        String cache = SpUtil.getString("DOMAIN_CONFIG", "");
        if (!TextUtils.isEmpty(cache)) {
            try {
                Gson gson = new Gson();
                resourceConfig = gson.fromJson(cache, ResourceConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when nothing is saved or the saved JSON fails to parse. The contact strings come
        // from app resources through AppContext.
        if (resourceConfig == null) {
            resourceConfig = new ResourceConfig();
            resourceConfig.setNo2VideoAppkey("");
            resourceConfig.setNo2VideoRequestAddress("");
            resourceConfig.setNewsShareDomain(BaseHttpApi.getShareAnchorRoomUrl());
            resourceConfig.setLiveContractQq(AppContext.getContext().getString(R.string.user_anchor_QQ));
            resourceConfig.setOnlineCustomerServiceQq(AppContext.getContext().getString(R.string.user_service_QQ_40680615));
        }
        cachedConfig = resourceConfig;
        return resourceConfig;
    }

    private static void ignoreErrorInternal(ErrorInfo error) throws Exception {
    }

    private static void handleResourceConfig(ResourceConfig config) throws Exception {
        Logan.debug("ResourceConfigApi", "resourceConfig:" + config);
        saveResourceConfig(config);
    }

    private void onResourceConfigError(ErrorInfo error) throws Exception {
        Logan.debug("ResourceConfigApi", "ErrorCode:" + error.getErrorCode() + ", ErrorMsg:" + error.getErrorMsg());
        // Retries after 10000 * 60 ms, which is 10 minutes. Each failure schedules another
        // attempt, so retries repeat every 10 minutes until one succeeds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestResourceConfig();
            }
        }, 10000 * 60);
    }

    private static void handleServerTime(String serverTime) throws Exception {
        saveServerTime(serverTime);
    }

    private static void handleSignKey(SignKeyData signKey) throws Exception {
        Logan.debug("getSignKey", "getSignKey:" + signKey);
        // A null key leaves the values already held by SignKeyHelper unchanged.
        if (signKey != null) {
            SignKeyHelper.getInstance().setSignKeyData(signKey);
            SignKeyHelper.getInstance().setAppId(signKey.getAppId());
        }
    }

    private void onSignKeyError(ErrorInfo error) throws Exception {
        Logan.debug("getSignKey", "ErrorCode:" + error.getErrorCode() + ", ErrorMsg:" + error.getErrorMsg());
        // Waits 10000 * 12 ms, which is 2 minutes, between sign key retries.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestSignKey();
            }
        }, 10000 * 12);
    }

    public Disposable requestResourceConfig() {
        String url = getBaseUrl() + "/qiutx-support/domain/config";
        // The OnError cast wraps the Throwable in an ErrorInfo before onResourceConfigError runs.
        return getApi(RxHttp.u(url)).q(ResourceConfig.class)
                .subscribe(ResourceConfigApi::handleResourceConfig,
                        (OnError) this::onResourceConfigError);
    }

    /**
     * Errors are converted and then ignored, so a failure keeps the previous server time and
     * schedules no retry.
     */
    public Disposable requestServerTime() {
        String url = getBaseUrl() + "/qiutx-support/current/time";
        return getApi(RxHttp.u(url)).q(String.class)
                .subscribe(ResourceConfigApi::handleServerTime,
                        (OnError) ResourceConfigApi::ignoreErrorInternal);
    }

    public Disposable requestSignKey() {
        String url = getBaseUrl() + "/qiutx-support/get/sign/public/key";
        return getApi(RxHttp.u(url)).q(SignKeyData.class)
                .subscribe(ResourceConfigApi::handleSignKey,
                        (OnError) this::onSignKeyError);
    }

    /**
     * Saves the video domain as the referer key first, then the whole config as JSON. The memory
     * cache changes only if both writes complete without throwing.
     */
    private synchronized static void saveResourceConfig(ResourceConfig resourceConfig) {
        if (resourceConfig == null) {
            return;
        }
        try {
            SpUtil.putString("KEY_VIDEO_LIVE_REFERER_", resourceConfig.getVideoDomain());
            SpUtil.putString("DOMAIN_CONFIG", new Gson().toJson(resourceConfig));
            cachedConfig = resourceConfig;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存服务时间
    private static void saveServerTime(String serverTime) {
        try {
            // A non-numeric body throws here, before any assignment, so the previous time pair
            // stays unchanged.
            ResourceConfigApi.serverTime = Long.parseLong(serverTime);
            // A server time behind the device clock is replaced by the device time. For example,
            // server 1000 and device 1500 give 1500.
            if (ResourceConfigApi.serverTime < System.currentTimeMillis()) {
                ResourceConfigApi.serverTime = System.currentTimeMillis();
            }
            // Stored together with the time, so a later process can rebuild the same pair.
            ResourceConfigApi.localElapsedTime = SystemClock.elapsedRealtime();
            SpUtil.putLong("SERVER_TIME", ResourceConfigApi.serverTime);
            SpUtil.putLong("LOCAL_CURRENT_TIME", ResourceConfigApi.localElapsedTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取服务时间
    public static long getServerTimeOffset() {
        long curServerTimeOffset;   //推算的服务器当前时间
        if (ResourceConfigApi.serverTime > 0) {
            // For example, saved serverTime 1,000,000 with base 50,000 gives 1,003,000 at
            // elapsedRealtime 53,000. The elapsed clock is monotonic, so wall-clock changes on the
            // device do not shift it.
            curServerTimeOffset = ResourceConfigApi.serverTime + SystemClock.elapsedRealtime() - ResourceConfigApi.localElapsedTime;
        } else {
            // If no pair was saved, the defaults make the result equal to the current device time.
            ResourceConfigApi.serverTime = SpUtil.getLong("SERVER_TIME", System.currentTimeMillis());
            ResourceConfigApi.localElapsedTime = SpUtil.getLong("LOCAL_CURRENT_TIME", SystemClock.elapsedRealtime());
            curServerTimeOffset = ResourceConfigApi.serverTime + SystemClock.elapsedRealtime() - ResourceConfigApi.localElapsedTime;
            // A stored elapsed base from an earlier boot makes the result trail the device clock;
            // like saveServerTime, fall back to the local wall time in that case.
            if (curServerTimeOffset < System.currentTimeMillis()) {
                ResourceConfigApi.serverTime = System.currentTimeMillis();
                ResourceConfigApi.localElapsedTime = SystemClock.elapsedRealtime();
                curServerTimeOffset = ResourceConfigApi.serverTime;
            }
        }
        return curServerTimeOffset;
    }
}
