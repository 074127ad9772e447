/*
 * Reads the MAC address of the interface named wlan0 from Java's network-interface list and
 * formats it as colon-separated lower-case hex.
 */
package com.yb.ballworld.cast.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络工具
 */
public class NetUtil {

    /**
     * The Wi-Fi interface's MAC address ("aa:bb:..."), "" when it has none or can't be read.
     */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = face.getHardwareAddress();
                // Only wlan0 counts; other interfaces, or a wlan0 with no hardware address, are
                // skipped and the result is "".
                if ("wlan0".equals(face.getName()) && mac != null) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) {
                        // The separator goes before every byte but the first, e.g. bytes 0x0a and
                        // 0xff give "0a:ff".
                        text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b));
                    }
                    return text.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
