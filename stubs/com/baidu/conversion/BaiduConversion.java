// Stand-in for Baidu's conversion-tracking SDK (ad reporting, a remote service, not served): no
// report is sent.
package com.baidu.conversion;

public class BaiduConversion {

    /** Reports the app's activation to Baidu; dropped here. */
    public static void reportActivation() {
    }
}
