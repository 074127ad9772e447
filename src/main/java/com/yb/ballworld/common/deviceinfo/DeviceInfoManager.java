/*
 * Runs device-info collectors one after another in the order they register, then reports
 * completion. addCollectors adds to pendingCount and registers each collector, which answers
 * through onCollectorRegistered. Once the registered count equals pendingCount, the first
 * collector starts. Each onCollectorContinue with true starts the next one. Every success or
 * failure lowers pendingCount, and at zero the listener's onCollectComplete fires.
 * getCollectedInfo then gathers each collector's map plus one entry of system and device info.
 */
package com.yb.ballworld.common.deviceinfo;

import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.deviceinfo.collector.base.BaseDeviceInfoCollector;
import com.yb.ballworld.common.deviceinfo.listener.CollectorStateObserver;
import com.yb.ballworld.common.deviceinfo.listener.DeviceInfoCollectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备信息收集管理器
 */
public class DeviceInfoManager implements CollectorStateObserver {
    /**
     * 是否添加过信息收集器
     */
    private boolean collectorAdded;
    private DeviceInfoCollectListener listener;
    /**
     * Caches the null check so callbacks skip a missing listener.
     */
    private boolean hasListener;
    /**
     * 是否自动开始收集
     */
    private boolean autoStart;
    /**
     * Keeps the first collector from being started twice.
     */
    private boolean started;
    private List<BaseDeviceInfoCollector> collectors;
    /**
     * 保存按顺序执行的收集信息列表
     */
    private List<BaseDeviceInfoCollector> orderedCollectors = new ArrayList<>();
    /**
     * 记录未完成的收集器
     */
    private int pendingCount;

    public DeviceInfoManager() {
    }

    public void setListener(DeviceInfoCollectListener listener) {
        this.listener = listener;
        hasListener = listener != null;
    }

    /**
     * 添加收集器：全部注册后按添加顺序自动开始收集
     */
    public void addCollectors(BaseDeviceInfoCollector... list) {
        autoStart = true;
        // Added before registering, so registrations that call back at once wait for the full
        // count. For 3 collectors, pendingCount is 3 and the start waits until the third
        // registers.
        pendingCount += list.length;
        for (BaseDeviceInfoCollector collector : list) {
            collector.register(this);
        }
    }

    /**
     * 判断所有收集器都完成啦
     *
     * @return
     */
    private boolean isAllCollected() {
        return pendingCount == 0;
    }

    @Override
    public void onCollectorFailed(BaseDeviceInfoCollector collector, String error) {
        if (hasListener) {
            listener.onCollectFailed(collector,error);
        }
        // A failure counts toward completion just as a success does.
        onCollectorFinished(collector);
    }

    /**
     * 检查并通知收集完成
     */
    private void notifyAllCollected() {
        if (!isAllCollected()) return;
        if (!hasListener){
            return;
        }
        listener.onCollectComplete(this);
    }

    /**
     * 检查是否可以开始
     */
    private synchronized void tryFinish() {
        // After a collector finishes, pendingCount drops below the list size, so nothing is
        // started or announced again.
        if (!isAllRegistered()){
            return;
        }
        if (autoStart && !started) {
            started = true;
            startFirst();
        }
        if (hasListener) {
            listener.onCollectStart(this);
        }
    }


    @Override
    public void onCollectorRegistered(BaseDeviceInfoCollector collector) {
        collectorAdded = true;
        // Registration order sets collection order and the order of getCollectedInfo.
        orderedCollectors.add(collector);
        tryFinish();
    }

    /**
     * 当successful为true时 触发下一步开始
     *
     * @param collector
     * @param successful
     */
    @Override
    public void onCollectorContinue(BaseDeviceInfoCollector collector, boolean successful) {
        // With false, this manager starts no later collector.
        if (successful){
            startNext(collector);

        }
    }

    @Override
    public void onCollectorSucceeded(BaseDeviceInfoCollector collector) {
        if (hasListener){
            listener.onCollectSuccess(collector);
        }
        onCollectorFinished(collector);
    }

    /**
     * 检查是否所有收集器都注册完成啦
     *
     * @return
     */
    private boolean isAllRegistered() {
        return pendingCount == orderedCollectors.size();
    }

    /**
     * Locks the manager so the decrement and the checks after it happen together when callbacks
     * come from different threads.
     */
    private synchronized void onCollectorFinished(BaseDeviceInfoCollector collector) {
        --pendingCount;
        notifyAllCollected();
        tryFinish();
    }

    private void startFirst() {
        if (orderedCollectors.size() == 0) return;
            orderedCollectors.get(0).startCollect();
    }

    private void startNext(BaseDeviceInfoCollector collector) {
        int index = orderedCollectors.indexOf(collector);
        // The last collector has no successor.
        if (index == orderedCollectors.size() - 1) return;
        orderedCollectors.get(index + 1).startCollect();
    }
    public List<HashMap<String, Object>> getCollectedInfo() {
        List<HashMap<String, Object>> infoList = new ArrayList<>();
        // One map per collector, in registration order, then one more. For 2 collectors the list
        // holds 3 maps.
        for ( int i = 0  ;i<orderedCollectors.size() ; i++) {
            infoList.add(orderedCollectors.get(i).getInfoMap());
        }

        //收集系统以及设备信息
        HashMap<String, Object> info = new HashMap<>();
        info.put("osVersion", AppUtils.getOsVersion());
        info.put("deviceModel", AppUtils.getDeviceModel());
        infoList.add(info);

        return infoList;
    }
}
