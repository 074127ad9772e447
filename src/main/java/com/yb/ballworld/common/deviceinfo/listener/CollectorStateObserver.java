/*
 * Callbacks a BaseDeviceInfoCollector makes into its manager: one on register, then succeeded or
 * failed for each startCollect, followed by onCollectorContinue.
 */
package com.yb.ballworld.common.deviceinfo.listener;

import com.yb.ballworld.common.deviceinfo.collector.base.BaseDeviceInfoCollector;

/**
 * 收集器状态观察者：注册、成功、失败，以及是否继续下一个收集器
 */
public interface CollectorStateObserver {

    void onCollectorRegistered(BaseDeviceInfoCollector collector);

    void onCollectorContinue(BaseDeviceInfoCollector collector, boolean successful);

    void onCollectorSucceeded(BaseDeviceInfoCollector collector);

    void onCollectorFailed(BaseDeviceInfoCollector collector, String error);
}
