// Stand-in for the private com.dplib data-return library (not served): its start and exit reports
// go to a third-party collector that isn't here, so they are accepted and dropped.
package com.dplib.updata;

import android.content.Context;

import java.util.Map;

public class ThirdDataReturnManager {

    public static void reportStart(Context context, String domain, Map<String, String> headers, String channel) {
    }

    public static void reportExit(Context context, String domain, Map<String, String> headers, String channel) {
    }
}
