/*
 * Base for device-info collectors driven by a CollectorStateObserver: register stores the observer
 * and announces the collector, then startCollect fills the infoMap through the subclass's collect
 * and reports the outcome.
 */
package com.yb.ballworld.common.deviceinfo.collector.base;

import com.yb.ballworld.common.deviceinfo.listener.CollectorStateObserver;

import java.util.HashMap;

/**
 * 设备信息收集器：向管理器注册，被启动时把信息收进 infoMap，并报告结果；失败也继续下一个
 */
public abstract class BaseDeviceInfoCollector {

    private final HashMap<String, Object> infoMap = new HashMap<>();
    private CollectorStateObserver observer;

    public void register(CollectorStateObserver observer) {
        this.observer = observer;
        observer.onCollectorRegistered(this);
    }

    /**
     * register must run first, since startCollect calls the stored observer; onCollectorContinue
     * gets true whether collect succeeded or threw.
     */
    public void startCollect() {
        try {
            collect(infoMap);
            observer.onCollectorSucceeded(this);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null".
            observer.onCollectorFailed(this, String.valueOf(e.getMessage()));
        }
        observer.onCollectorContinue(this, true);
    }

    /**
     * 收集信息放入 info
     */
    protected abstract void collect(HashMap<String, Object> info) throws Exception;

    public HashMap<String, Object> getInfoMap() {
        return infoMap;
    }
}
