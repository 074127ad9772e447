// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent, not served): no analytics
// service is reached, so events and profile calls are accepted and dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
