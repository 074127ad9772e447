/*
 * Scans every network interface and every address on it in the order Java lists them, returning
 * the first match.
 */
package com.yb.ballworld.common.deviceinfo.utils;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * IP地址工具
 */
public class IpAddressUtil {

    /**
     * The device's first IPv4 address that is not a loopback one, "" when it has none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // A 4-byte raw address is IPv4, so IPv6 addresses are skipped along with
                    // loopback ones such as 127.0.0.1.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any error, such as a SocketException while listing interfaces, ends the scan and
            // falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
