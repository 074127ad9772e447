/*
 * Progress callbacks for a collection run: start and complete report the DeviceInfoManager,
 * success and failure report the collector involved, failure with an error text.
 */
package com.yb.ballworld.common.deviceinfo.listener;

import com.yb.ballworld.common.deviceinfo.DeviceInfoManager;
import com.yb.ballworld.common.deviceinfo.collector.base.BaseDeviceInfoCollector;

/**
 * 设备信息收集过程的回调
 */
public interface DeviceInfoCollectListener {

    void onCollectSuccess(BaseDeviceInfoCollector collector);

    void onCollectStart(DeviceInfoManager deviceInfoManager);

    void onCollectComplete(DeviceInfoManager deviceInfoManager);

    void onCollectFailed(BaseDeviceInfoCollector collector, String error);
}
