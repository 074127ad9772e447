/*
 * Sends install, app-open, agent and activation logs, vendor conversion reports and device reports
 * to paths under getBaseUrl(), and fetches flow and match-tab settings. Most public methods build
 * one request through getApi and then handle the outcome in one of three ways: they write SpUtil
 * keys, they write Logan logs, or they pass results to a caller's ApiCallback or ScopeCallback.
 * The static failure helpers forward only the error code and message. The four vendor reports
 * share the cached "unique_oaid" value, which each upLoadBehavior* method fills from UMConfigure
 * when it is empty before calling its upload method.
 */
package com.pelrorex.douqiu.xmsport.httpapi;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.loglib.Logan;
import com.pelrorex.douqiu.xmsport.entity.AbnormalDevice;
import com.pelrorex.douqiu.xmsport.entity.FlowConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.OpenInstallUtils;
import com.yb.ballworld.baselib.utils.utils.StringParser;
import com.yb.ballworld.cast.util.NetUtil;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.api.bean.MatchTabBean;
import com.yb.ballworld.common.api.bean.ScoreLeagueTabBean;
import com.yb.ballworld.common.baseapp.BaseApplication;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.deviceinfo.utils.IpAddressUtil;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.common.utils.MD5Utils;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.score.util.ScoreTabUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class MainHttpApi extends BaseHttpApi {

    /**
     * Every path constant here is relative and is appended to getBaseUrl() when the request is
     * built.
     */
    public static final String GET_FLOW_CONFIG = "/qiutx-support/support/config/query";//流水上报配置接口

    private final static String POST_CHANNEL_NUM = "/qiutx-support/v1/support/app/install";

    private final static String POST_APP_OPEN = "/qiutx-support/app/open";

    private static final String POST_AGENT_LOG = "/qiutx-support/v1/add/agent/access/log";

    private static final String POST_XIAOMI_REPORT = "/qiutx-support/anonymous/emiSystem/api/report";

    private static final String POST_OPPO_REPORT = "/qiutx-support/anonymous/oppoSystem/api/report";

    private static final String POST_HUAWEi_REPORT = "/qiutx-support/anonymous/huawei/api/report";
    private static final String POST_HONOR_REPORT = "/qiutx-support/anonymous/rongyao/api/report";

    public static final String ABNORMAL_DEVICE_REPORT = "/qiutx-support/android/abnormal/device/report";
    public static final String ACTIVE_USER_REPORT = "/qiutx-support/client/active/user/report";

    @SuppressLint("CheckResult")
    public void postChannelNum(String channelNum) {
        // Passes channelNum, the device id stored under "SP_DEVICE_ID" and the fixed type
        // "ANDROID". Only a success writes "SP_LAUNCH_POST_CHANNEL_SUCCESS" as true, and nothing
        // in this class ever writes it back to false.
        getApi(RxHttp.w(getBaseUrl() + POST_CHANNEL_NUM))
                .a("channelNumber", channelNum)
                .a("deviceId", SpUtil.getString("SP_DEVICE_ID"))
                .a("channelType", "ANDROID")
                .q(String.class)
                .subscribe(s -> SpUtil.putBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS", true), (OnError) MainHttpApi::logChannelNumError);
    }

    /**
     * The body is empty, so a failed channel upload is dropped silently and the success flag keeps
     * whatever value it had.
     */
    private static void logChannelNumError(ErrorInfo error) {}

    private static void logOpenAppError(ErrorInfo error) {
        Logan.log(error.getErrorMsg()+"---"+error.getErrorCode());
    }

    private static void logAgentCodeError(ErrorInfo error) {}

    @SuppressLint("CheckResult")
    public void postOpenApp() {
        try {
            // clientId starts empty, so the check below always replaces it with
            // AppUtils.getUniqueId().
            String clientId = "";
            Logan.log("strOnly1:" + clientId);
            if (TextUtils.isEmpty(clientId)) {
                clientId = AppUtils.getUniqueId();
                Logan.log("strOnly2:" + clientId);
            }
            // The lambda below needs an effectively final variable, and clientId is reassigned
            // above, so the value is copied here.
            String finalClientId = clientId;

            getApi(RxHttp.w(getBaseUrl() + POST_APP_OPEN))
                    .a("regId", clientId)
                    .g("agent", OpenInstallUtils.getInstance().getChannelId())
                    .q(String.class)
                    .subscribe(s -> {
                        Logan.log(s + "设备上报成功:" + finalClientId);
                    }, (OnError) MainHttpApi::logOpenAppError);
        } catch (Exception e) {
            e.printStackTrace();
            Logan.e("getChannelId:" + OpenInstallUtils.getInstance().getChannelId());
        }

    }

    @SuppressLint("CheckResult")
    public void upAgentCode(String agentCode) {
        // Sends accessType 3, the current device id and agentCode. A success is ignored and a
        // failure goes to an empty handler, so the caller gets no feedback either way.
        getApi(RxHttp.w(getBaseUrl() + POST_AGENT_LOG))
                .a("accessType", 3)
                .a("deviceId", AppUtils.getDeviceId())
                .g("agent", agentCode)
                .q(String.class)
                .subscribe(s -> {

                }, (OnError) MainHttpApi::logAgentCodeError);
    }

    public void upLoadBehaviorHuawei(int convType) {
        // When no OAID is cached, the upload waits for UMConfigure's asynchronous callback. The
        // callback caches whatever value arrives, so an empty result is fetched again on the next
        // call.
        if (TextUtils.isEmpty(SpUtil.getString("unique_oaid", ""))) {
            UMConfigure.getOaid(BaseApplication.getApplication(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    SpUtil.putString("unique_oaid", s);
                    upLoadHuaweiData(convType);
                }
            });
        } else {
            upLoadHuaweiData(convType);
        }
    }

    public void upLoadBehaviorHonor(int convType) {
        // Same OAID-then-upload sequence as the Huawei path, ending in upLoadHonorData.
        if (TextUtils.isEmpty(SpUtil.getString("unique_oaid", ""))) {
            UMConfigure.getOaid(BaseApplication.getApplication(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    SpUtil.putString("unique_oaid", s);
                    upLoadHonorData(convType);
                }
            });
        } else {
            upLoadHonorData(convType);
        }
    }

    public void upLoadHuaweiData(int actype) {
        // Reads the OAID cached by the upLoadBehavior* methods. The boolean argument below is
        // false when that value is null or empty.
        String oaid = SpUtil.getString("unique_oaid", "");
        getApi(RxHttp.u(getBaseUrl() + POST_HUAWEi_REPORT))
                .b("oaId", oaid, !TextUtils.isEmpty(oaid))
                .a("type", String.valueOf(actype))
                .a("ts", String.valueOf(System.currentTimeMillis()))
                .q(String.class)
                .subscribe(s -> {
                    Logan.logWithTag("huawei", "success");
                }, (OnError) MainHttpApi::logHuaweiUploadError);
    }

    public void upLoadHonorData(int actype) {
        String oaid = SpUtil.getString("unique_oaid", "");
        // Differs from the Huawei request by the fixed isDebug 0 and by sending the type under
        // "actType". The timestamp is in milliseconds.
        getApi(RxHttp.u(getBaseUrl() + POST_HONOR_REPORT))
                .a("isDebug", 0)
                .b("oaId", oaid, !TextUtils.isEmpty(oaid))
                .a("actType", String.valueOf(actype))
                .a("ts", String.valueOf(System.currentTimeMillis()))
                .q(String.class)
                .subscribe(s -> {
                    // Success and failure both log under the "huawei" tag, so Honor entries appear
                    // mixed with Huawei ones in Logan.
                    Logan.logWithTag("huawei", "success");
                }, (OnError) MainHttpApi::logHonorUploadError);
    }

    public void upLoadBehaviorOppo(int convType) {
        // Same OAID-then-upload sequence, ending in upLoadOppoBehaviorData.
        if (TextUtils.isEmpty(SpUtil.getString("unique_oaid", ""))) {
            UMConfigure.getOaid(BaseApplication.getApplication(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    SpUtil.putString("unique_oaid", s);
                    upLoadOppoBehaviorData(convType);
                }
            });
        } else {
            upLoadOppoBehaviorData(convType);
        }
    }

    private void upLoadOppoBehaviorData(int actype) {
        // The IMEI, OAID and MAC are each guarded by a non-empty flag in the call chain. Java
        // evaluates every argument first, so StringParser.encrypt and MD5Utils.md5 still run on
        // these values whatever the flag is.
        String imei = AppUtils.getImei(0);
        String oaid = SpUtil.getString("unique_oaid", "");
        String mac = NetUtil.getMacAddress(BaseApplication.getApplication().getContext());
        getApi(RxHttp.w(getBaseUrl() + POST_OPPO_REPORT))
                .a("appType", 1)
                .a("ascribeType", 1)
                .a("channel", 1)
                .a("timestamp", System.currentTimeMillis())
                .b("imei", StringParser.encrypt(imei, "YOUR_ENCRYPT_KEY"), !TextUtils.isEmpty(imei))
                .b("imei0", imei, !TextUtils.isEmpty(imei))
                .b("imeiMd5", MD5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .b("ouId", StringParser.encrypt(oaid, "YOUR_ENCRYPT_KEY"), !TextUtils.isEmpty(oaid))
                .b("oaId", oaid, !TextUtils.isEmpty(oaid))
                .a("dataType", actype)
                .b("mac", StringParser.encrypt(mac, "YOUR_ENCRYPT_KEY"), !TextUtils.isEmpty(mac))
                .a("pkg", AppUtils.getPackageName())
                .a("clientIp", IpAddressUtil.getIpAddress(BaseApplication.getApplication().getContext()))
                .a("type", 0)
                .q(String.class)
                .subscribe(s -> {
                    Logan.logWithTag("oppo", "success");
                }, (OnError) MainHttpApi::logOppoUploadError);

    }

    /**
     * Logged errors carry the vendor tag plus the code and message, so each report's failures can
     * be filtered in Logan.
     */
    private static void logXiaoMiUploadError(ErrorInfo error) {
        Logan.logWithTag("xiaomi", "erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
    }

    /**
     * The body is empty, so on failure the flow settings written by an earlier successful
     * getFlowConfig stay in SpUtil.
     */
    private static void logFlowConfigError(ErrorInfo error) {}

    private static void logHuaweiUploadError(ErrorInfo error) {
        Logan.logWithTag("huawei", error.getErrorCode() + ":" + error.getErrorMsg());
    }

    private static void logOppoUploadError(ErrorInfo error) {
        Logan.logWithTag("oppo", error.getErrorCode() + ":" + error.getErrorMsg());
    }

    private static void logHonorUploadError(ErrorInfo error) {
        Logan.logWithTag("huawei", error.getErrorCode() + ":" + error.getErrorMsg());
    }

    public void upLoadBehaviorXiaoMi(String convType) {
        // Same OAID-then-upload sequence, but here convType is a String and is passed through
        // unchanged.
        if (TextUtils.isEmpty(SpUtil.getString("unique_oaid", ""))) {
            UMConfigure.getOaid(BaseApplication.getApplication(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    SpUtil.putString("unique_oaid", s);
                    upLoadXiaoMiBehaviorData(convType);
                }
            });
        } else {
            upLoadXiaoMiBehaviorData(convType);
        }
    }

    public void upLoadXiaoMiBehaviorData(String actype) {
        String imei = AppUtils.getImei(0);
        String oaid = SpUtil.getString("unique_oaid", "");
        // Strips dashes and lowercases, so "AB-CD" becomes "abcd". A null value skips the change
        // and is then caught by the TextUtils.isEmpty flags below, which treat null as empty.
        if (imei != null) {
            imei = imei.replace("-", "").toLowerCase();
        }
        if (oaid != null) {
            oaid = oaid.replace("-", "").toLowerCase();
        }
        getApi(RxHttp.u(getBaseUrl() + POST_XIAOMI_REPORT))
                .a("convTime", System.currentTimeMillis())
                .b("imei", imei, !TextUtils.isEmpty(imei))
                .b("oaid", oaid, !TextUtils.isEmpty(oaid))
                .a("convType", actype)
                .a("clientIp", IpAddressUtil.getIpAddress(BaseApplication.getApplication().getContext()))
                .q(String.class)
                .subscribe(s -> {
                    Logan.logWithTag("xiaomi", String.valueOf(s));
                }, (OnError) MainHttpApi::logXiaoMiUploadError);
    }

    public void abnormalDeviceReport(AbnormalDevice device, ApiCallback<String> callBack) {
        // The AbnormalDevice is serialised with JsonUtil.toJson. The response string goes to
        // callBack.onSuccess, and failures reach callBack.onFailed with the error code and
        // message.
        getApi(RxHttp.w(getBaseUrl() + ABNORMAL_DEVICE_REPORT))
                .A(JsonUtil.toJson(device))
                .q(String.class)
                .subscribe(callBack::onSuccess, (OnError) error -> notifyAbnormalDeviceReportFailed(callBack, error));

    }

    private static void notifyAbnormalDeviceReportFailed(ApiCallback callBack, ErrorInfo error) {
        callBack.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable activeUserReport(ApiCallback<String> callBack) {
        // Returns the Disposable so the caller can cancel the request.
        return getApi(RxHttp.u(getBaseUrl() + ACTIVE_USER_REPORT))
                .t()
                .subscribe(callBack::onSuccess, (OnError) error -> notifyActiveUserReportFailed(callBack, error));

    }

    private static void notifyActiveUserReportFailed(ApiCallback callBack, ErrorInfo error) {
        callBack.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public void getFlowConfig() {
        getApi(RxHttp.u(getBaseUrl() + GET_FLOW_CONFIG))
                .q(FlowConfig.class)
                .subscribe(bean -> {
                    // A null bean writes nothing, so all previously cached flow values remain.
                    if (bean != null) {
                        SpUtil.putBoolean("flow_config_switch", bean.clientLiveSourceBandwidthReportOpen);
                        // Converts minutes to milliseconds, for example 5 × 60 × 1000 = 300000.
                        // The product is int, so a value above 35791 minutes overflows: 35792
                        // gives more than 2147483647.
                        SpUtil.putInt("flow_config_up_Intervals", bean.clientLiveSourceBandwidthReportNaturalMinutes * 60 * 1000);
                        // Only the exact value 1 shows the fans count; any other number stores
                        // false.
                        SpUtil.putBoolean("anchor_fans_count_show", bean.anchorFansCountShow == 1);
                    }
                }, (OnError) MainHttpApi::logFlowConfigError);
    }


    @SuppressLint("CheckResult")
    public void getMatchTabList(ApiCallback<MatchTabBean> callBack) {
        // Requests the secondary navigation for the current channel with clientType "1", then does
        // the map step on SchedulersUtils' scheduler before calling back.
        getApi(RxHttp.u(getBaseUrl() + "/qiutx-support/v1/app/secondary/navigation"))
                .a("channel", AppUtils.getChannel())
                .a("clientType", "1")
                .q(MatchTabBean.class)
                .observeOn(SchedulersUtils.getScheduler())
                .map(tabBean -> {
                    // Replacing null lists with empty ones makes the add and size calls below
                    // succeed when a sport is missing from the response.
                    if (tabBean.getFootball() == null) {
                        tabBean.setFootball(new ArrayList<>());
                    }
                    if (tabBean.getBasketball() == null) {
                        tabBean.setBasketball(new ArrayList<>());
                    }
                    if (tabBean.getEsport() == null) {
                        tabBean.setEsport(new ArrayList<>());
                    }
                    if (tabBean.getOther() == null) {
                        tabBean.setOther(new ArrayList<>());
                    }
                    //足球添加全部
                    ScoreLeagueTabBean footTabBean = new ScoreLeagueTabBean(String.valueOf(1), "全部", null);
                    tabBean.getFootball().add(0, footTabBean);

                    //篮球添加全部
                    ScoreLeagueTabBean basketballTabBean = new ScoreLeagueTabBean(String.valueOf(2), "全部", null);
                    tabBean.getBasketball().add(0, basketballTabBean);

                    ScoreTabUtil scoreTabUtil = ScoreTabUtil.INSTANCE;
                    // The changed flags are only ever set to true here, never cleared, so once a
                    // change is detected the flag stays set until something else resets it.
                    if (checkIsTabChanged(scoreTabUtil.getFootballTabs(), tabBean.getFootball())) {
                        scoreTabUtil.setFootballTabChanged(true);
                    }
                    if (checkIsTabChanged(scoreTabUtil.getBasketballTabs(), tabBean.getBasketball())) {
                        scoreTabUtil.setBasketballTabChanged(true);
                    }
                    if (checkIsTabChanged(scoreTabUtil.getEsportTabs(), tabBean.getEsport())) {
                        scoreTabUtil.setEsportTabChanged(true);
                    }
                    if (checkIsTabChanged(scoreTabUtil.getOtherTabs(), tabBean.getOther())) {
                        scoreTabUtil.setOtherTabChanged(true);
                    }
                    return tabBean;
                })
                .subscribe(callBack::onSuccess, (OnError) error -> notifyMatchTabListFailed(callBack, error));
    }

    /**
     * Compares two lists by order and equals. A different size returns true at once. The same
     * items in another order also count as changed: old [A,B] against new [B,A] is true at i = 0.
     * Two empty lists give false. oldList must not be null because size() is called on it.
     */
    private boolean checkIsTabChanged(List<ScoreLeagueTabBean> oldList, List<ScoreLeagueTabBean> newList) {
        int length = oldList.size();
        if (length != newList.size()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            ScoreLeagueTabBean old = oldList.get(i);
            ScoreLeagueTabBean anew = newList.get(i);
            if (!old.equals(anew)) {
                return true;
            }
        }
        return false;
    }

    private static void notifyMatchTabListFailed(ApiCallback callBack, ErrorInfo error) {
        callBack.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    //上报激活日志
    public Disposable postActivationAccessLog(int isMove, ScopeCallback<String> callBack) {
        // Passes isMove and reports the response string or the error code and message to the
        // ScopeCallback. The Disposable is returned to the caller.
        return getApi(RxHttp.u(getBaseUrl() + ACTIVATION_ACCESS_LOG))
                .a("isMove", isMove)
                .q(String.class)
                .as(RxLife.e(callBack.getOwner()))
                .b(s -> callBack.onSuccess(s), (OnError) error -> notifyActivationLogFailed(callBack, error));
    }

    private static void notifyActivationLogFailed(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The constant is declared after its use, but as a static final String its value is ready
     * before any instance method runs.
     */
    public static final String ACTIVATION_ACCESS_LOG = "/qiutx-support/v1/activation/agent/access/log";

}
