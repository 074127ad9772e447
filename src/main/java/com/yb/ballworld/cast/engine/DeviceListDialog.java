/*
 * Dialog that lists DLNA devices from DlnaManager by friendly name and, when one is picked, asks
 * DlnaManager to cast the stored url and roomId to it. setData must be called before the dialog is
 * shown, or both values are null.
 */
package com.yb.ballworld.cast.engine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yb.ballworld.common.base.BaseDialogFragment;

import org.cybergarage.upnp.Device;

import java.util.List;

/**
 * 投屏设备列表：选中设备后投放当前房间的地址
 */
public class DeviceListDialog extends BaseDialogFragment {
    private String url;
    private String roomId;

    public DeviceListDialog setData(String url, String roomId) {
        this.url = url;
        this.roomId = roomId;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The list is read once, when the dialog is built, and is not refreshed while the dialog
        // is open.
        List<Device> devices = DlnaManager.getInstance().getDevices();
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getFriendlyName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle("选择投屏设备");
        if (names.length == 0) {
            builder.setMessage("未找到可投屏的设备");
        } else {
            // which is the tapped row's index, and it matches devices because names was filled
            // from that same list in the same order.
            builder.setItems(names, (dialog, which) -> DlnaManager.getInstance().cast(devices.get(which), url, roomId));
        }
        return builder.create();
    }
}
