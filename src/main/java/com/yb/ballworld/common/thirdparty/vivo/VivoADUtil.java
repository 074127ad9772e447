/*
 * Reports activation and retention conversions to the backend's vivo report endpoint. reportLaunch
 * uses SharedPreferences flags to decide which event, if any, to send. reportWithOaid obtains the
 * device OAID through UMConfigure and caches its MD5 in the static oaidMd5. reportAdEvent then
 * builds an UploadDeviceInfo with buildUploadInfo and sends it through postDeviceInfo.
 * postDeviceInfo logs the JSON and routes success or failure to an ApiCallback that only logs the
 * outcome.
 */
package com.yb.ballworld.common.thirdparty.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.bfw.tydomain.provider.utils.MD5Utils;
import com.hpplay.sdk.source.utils.AppContextUtils;
import com.scorenet.sncomponent.loglib.Logan;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.utils.DataUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.baseapp.BaseApplication;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rxhttp.RxHttp;

public class VivoADUtil extends BaseHttpApi {

    /**
     * MD5 of the OAID, shared by every instance; it is empty until the first OAID callback fills
     * it, and later reports skip the lookup.
     */
    private static String oaidMd5 = "";

    /**
     * 激活和留存
     */
    public static void reportLaunch(){
        VivoADUtil vivoADUtil = new VivoADUtil();
        String format = DataUtils.formatDate(new Date());
        // The first launch ever sends ACTIVATION and stores the current formatted date. The flags
        // are written as soon as the asynchronous report has been started, not when it succeeds,
        // so a failed upload is not sent again on a later launch.
        if (!SpUtil.getBoolean("SP_IS_LAUNCHED_FIRST")){ //激活事件
            vivoADUtil.reportWithOaid(AppContextUtils.b().a(),"ACTIVATION");
            SpUtil.putBoolean("SP_IS_LAUNCHED_FIRST", true);
            SpUtil.putString("SP_IS_OPEN_TODAY", format);

        }else {
            String isOpenedToday = SpUtil.getString("SP_IS_OPEN_TODAY", "");
            // RETENTION_1 is sent at most once, on the first launch whose formatted date differs
            // from the stored one. Example: activation on a launch dated A; another launch on A
            // sends nothing; the first launch on B sends RETENTION_1; launches after that send
            // nothing because SP_IS_LAUNCHED_FIRST2 is set.
            if (!isOpenedToday.equals(format)){ //今天还没打开过
                if (!SpUtil.getBoolean("SP_IS_LAUNCHED_FIRST2")){
                    vivoADUtil.reportWithOaid(AppContextUtils.b().a(),"RETENTION_1");
                    SpUtil.putBoolean("SP_IS_LAUNCHED_FIRST2", true);
                }
                SpUtil.putString("SP_IS_OPEN_TODAY", format);

            }
        }
    }

    /**
     * 事件上报
     */
    private void reportAdEvent(String eventType){
        String oaidMd5 = VivoADUtil.oaidMd5;
        postDeviceInfo(buildUploadInfo(eventType,oaidMd5),new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                Logan.log("VivoADUtil", "data:" + object);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Logan.log("VivoADUtil", "errCode:" + errCode+", errMsg:" + errMsg);
            }
        });
    }

    private UploadDeviceInfo buildUploadInfo(String cvType, String oaidMd5){
        UploadDeviceInfo uploadDeviceInfo = new UploadDeviceInfo();
        uploadDeviceInfo.setPkgName(AppUtils.getPackageName());
        uploadDeviceInfo.setSrcType("APP");
        List<UploadDeviceInfo.DataItem> dataItemList = new ArrayList<>();
        UploadDeviceInfo.DataItem dataItem = new UploadDeviceInfo.DataItem();
        dataItem.setCvType(cvType);
        // The conversion time is epoch milliseconds as a string, and the user id is the MD5 of the
        // OAID, labelled as such by userIdType.
        dataItem.setCvTime(String.valueOf(System.currentTimeMillis()));
        dataItem.setUserIdType("oaid_md5");
        dataItem.setUserId(oaidMd5);
        dataItemList.add(dataItem);
        uploadDeviceInfo.setDataList(dataItemList);
        return uploadDeviceInfo;
    }

    private void postDeviceInfo(UploadDeviceInfo uploadDeviceInfo, ApiCallback<Object> callback) {

        Logan.log("VivoADUtil", "uploadDeviceInfo:" + JsonUtil.toJson(uploadDeviceInfo));
        // Errors arrive through OnError and go to dispatchFailed, which passes the error code and
        // message to callback.onFailed.
        getApi(RxHttp.w(getBaseUrl() + "/qiutx-support/anonymous/VivoSystem/api/report"))
                .A(JsonUtil.toJson(uploadDeviceInfo))
                .q(Object.class)
                .subscribe(callback::onSuccess,(OnError) errorInfo -> dispatchFailed(callback,errorInfo));
    }

    public  void reportWithOaid(Context context,String eventType){
        if (!TextUtils.isEmpty(oaidMd5)){
            reportAdEvent(eventType);
            return;
        }

        // With no cached hash, the OAID is requested asynchronously. The raw value is also saved
        // under unique_oaid, and the report is sent only from the callback, after oaidMd5 has been
        // filled.
        UMConfigure.getOaid(BaseApplication.getApplication(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                SpUtil.putString("unique_oaid", oaid);
                oaidMd5 = MD5Utils.md5(oaid);
                Logan.log("VivoADUtil", "oaid:" + oaid);

                reportAdEvent(eventType);
            }
        });
    }

    private static void dispatchFailed(final ApiCallback<?> callback,final ErrorInfo errorInfo) {
        notifyFailed(callback,errorInfo);
    }

    private static void notifyFailed(final ApiCallback<?> callback,final ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
