/*
 * Router-registered provider. Gson turns the device info maps into one JSON string, which goes
 * into a request built on the base URL plus the upload path. The outcome is only logged.
 */
package com.yb.ballworld.user.provider;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.routerApi.IUserProvider;

import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;

/**
 * 用户模块对外服务：设备信息上报
 */
@Route(path = "/USER/info_http_api_provider")
public class UserInfoHttpApiProvider extends BaseHttpApi implements IUserProvider {

    /**
     * Path relative to getBaseUrl, joined by plain string concatenation.
     */
    private static final String UPLOAD_DEVICE_INFO = "/qiutx-support/device/info/upload";

    @Override
    public void init(Context context) {
    }

    @Override
    public void uploadDeviceInfo(List<HashMap<String, Object>> deviceInfo) {
        // The subscription's result is not kept, and nothing reaches the caller. Success and
        // failure only write a debug log line, the failure one with the error message.
        getApi(RxHttp.w(getBaseUrl() + UPLOAD_DEVICE_INFO))
                .A(new Gson().toJson(deviceInfo))
                .q(String.class)
                .subscribe(content -> Log.d("DeviceInfo", "上传设备信息成功"),
                        error -> Log.d("DeviceInfo", "上传设备信息失败 " + error.getMessage()));
    }
}
