package com.yb.ballworld.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.List;

/**
 * 用户模块对外服务（ARouter "/USER/info_http_api_provider"）
 */
public interface IUserProvider extends IProvider {

    /**
     * 上传收集到的设备信息
     */
    void uploadDeviceInfo(List<HashMap<String, Object>> deviceInfo);
}
