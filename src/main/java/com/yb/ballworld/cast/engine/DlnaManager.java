/*
 * One shared instance that tracks the cast device and room. cast records both and notifies
 * listeners with STATUS_CONNECTED; stopCast clears both and notifies with STATUS_DISCONNECTED.
 * isConnected and isCasting only read that state, and listeners stay registered until release.
 */
package com.yb.ballworld.cast.engine;

import org.cybergarage.upnp.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏（DLNA）：连接的设备、正在投的房间；连接状态变化通知监听者（2 为已连接）
 */
public class DlnaManager {
    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTED = 2;

    private static final DlnaManager INSTANCE = new DlnaManager();

    private final List<OnConnectListener> listeners = new ArrayList<>();
    private Device device;
    private String castingRoomId;

    public static DlnaManager getInstance() {
        return INSTANCE;
    }

    public void addOnConnectListener(OnConnectListener listener) {
        // contains uses equals, so a listener added twice is still notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isConnected() {
        return device != null;
    }

    public boolean isCasting(String roomId) {
        // A null roomId never matches, even when nothing is casting.
        return castingRoomId != null && castingRoomId.equals(roomId);
    }

    /** Casts url of the room to device. */
    public void cast(Device device, String url, String roomId) {
        this.device = device;
        this.castingRoomId = roomId;
        // The device is set before notifying, so listeners receive the new one.
        notifyListeners(STATUS_CONNECTED);
    }

    public void stopCast() {
        device = null;
        castingRoomId = null;
        // Listeners see a null device together with the disconnected status.
        notifyListeners(STATUS_DISCONNECTED);
    }

    /** Searches the network for devices; none answer here. */
    public List<Device> getDevices() {
        return new ArrayList<>();
    }

    public void release() {
        // Leaves device and castingRoomId as they are, so isConnected can still be true
        // afterwards.
        listeners.clear();
    }

    private void notifyListeners(int status) {
        // Iterates over a copy, so a listener may register another during the callback without a
        // ConcurrentModificationException.
        for (OnConnectListener listener : new ArrayList<>(listeners)) {
            listener.onConnectChanged(device, status);
        }
    }

    public interface OnConnectListener {
        void onConnectChanged(Device device, int status);
    }
}
