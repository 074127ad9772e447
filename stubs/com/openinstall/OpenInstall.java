// Stand-in for the OpenInstall SDK (install attribution, a remote service, not served): no install
// is attributed, so there is no channel code.
package com.openinstall;

public class OpenInstall {

    /** The channel code the install was attributed to; null when none was. */
    public static String getChannelCode() {
        return null;
    }

    /** Ends the SDK's work; it holds nothing here. */
    public static void release() {
    }
}
