/*
 * Builds a DeviceInfoManager wired to a listener that uploads device info. The upload happens once
 * every collector has finished. The listener fetches the user provider through ARouter by path and
 * hands it the manager's collected info. Its start, success and failure callbacks do nothing.
 */
package com.yb.ballworld.common.deviceinfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yb.ballworld.common.deviceinfo.collector.base.BaseDeviceInfoCollector;
import com.yb.ballworld.common.deviceinfo.listener.DeviceInfoCollectListener;
import com.yb.ballworld.routerApi.IUserProvider;

public class DeviceInfoHelper {

    /**
     * Set once in the constructor and read only by collect.
     */
    private DeviceInfoCollectListener listener;

    /**
     * 按顺序收集设备信息，全部完成后上传
     */
    public static DeviceInfoManager collect(BaseDeviceInfoCollector... collectors) {
        // A helper instance is made only to supply its listener.
        DeviceInfoManager manager = new DeviceInfoManager();
        manager.setListener(new DeviceInfoHelper().listener);
        // Collection starts by itself once every collector has registered back with the manager.
        manager.addCollectors(collectors);
        return manager;
    }

    private DeviceInfoHelper() {
        listener = new DeviceInfoCollectListener() {
            @Override
            public void onCollectSuccess(BaseDeviceInfoCollector collector) {

            }

            /**
             * 收集开始 可根据总数来初始化进度
             *
             * @param deviceInfoManager
             */
            @Override
            public void onCollectStart(DeviceInfoManager deviceInfoManager) {
            }

            @Override
            public void onCollectComplete(DeviceInfoManager deviceInfoManager) {
                try {
                    // Any lookup or upload exception, including a null provider, is caught and
                    // printed, and the upload is not retried.
                    IUserProvider userManager = (IUserProvider) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
                    userManager.uploadDeviceInfo(deviceInfoManager.getCollectedInfo());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCollectFailed(BaseDeviceInfoCollector collector, String error) {
            }
        };
    }
}
