/*
 * BroadcastReceiver for JPush's system intents. onReceive drops intents that have no extras. In
 * debug, test or dev builds it dumps every extra through describeExtras to the log and an appended
 * file, then branches on the action. Only NOTIFICATION_OPENED does real work:
 * routeNotificationOpen checks this app's process and task through ActivityManager and passes the
 * bundle to one of the JPushJumpUtils entry points. Exceptions thrown anywhere in onReceive are
 * caught and printed.
 */
package com.yb.ballworld.common.im.jp.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.utils.AppendFile;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送 Intent 广播处理
 */
public class JPushReceiver extends BroadcastReceiver {

    /**
     * App 进程是否正在运行
     */
    private boolean isAppRunning(Context context, String packageName) {
        // Matching is by process name. The main process is named after the package, so processes
        // with other names do not count as running.
        boolean isAppRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processList) {
            if (packageName.equals(info.processName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    // 应用进程存在且重要性为 400（后台）时返回 true
    private boolean isAppForeground(Context context, String packageName) {
        // Both the name and the importance must match. A matching process at any other importance
        // leaves the result false.
        boolean isAppForground = false;
        if (null != context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (packageName.equals(processInfo.processName) && processInfo.importance == 400) {
                    isAppForground = true;
                    break;
                }
            }
        }

        return isAppForground;
    }

    // 路由推送打开的推送事件，APP未启动、APP在后台启动、APP在前台启动直接进行启动
    private void routeNotificationOpen(Context context, Bundle bundle, String packageName) {
        // Trace: no process leads to launchApp. A process at importance 400 also leads to
        // launchApp. Any other importance leads to dispatchExtras when this package owns the top
        // task, or otherwise to launchMainActivity with the bundle nested.
        if (isAppRunning(context, packageName)) {
            if (isAppForeground(context, packageName)) {
                JPushJumpUtils.launchApp(context, packageName, bundle);
            } else {
                if (isAppOnTop(context, packageName)) {
                    // dispatchExtras reads the cn.jpush.android.EXTRA string from this same bundle
                    // to pick the screen.
                    JPushJumpUtils.dispatchExtras(context, bundle);
                } else {
                    JPushJumpUtils.launchMainActivity(context, bundle);
                }
            }
        } else {
            JPushJumpUtils.launchApp(context, packageName, bundle);
        }
    }

    // 显示从JPush服务器获取到的附加字段
    private String describeExtras(Bundle bundle) {
        // Each key is printed by its known type: NOTIFICATION_ID as an int, CONNECTION_CHANGE as a
        // boolean, EXTRA expanded into one line per JSON key, and everything else through
        // bundle.get and string concatenation.
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                stringBuilder.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                stringBuilder.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds no line at all; only a log entry marks it.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logan.debug("JPushReceiver", "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        // For example, an EXTRA of {"type":1,"id":5} gives the lines "[type - 1]"
                        // and "[id - 5]", in whatever order keys() returns them.
                        stringBuilder.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logan.debug("JPushReceiver", "Get message extra JSON error!");
                }
            } else {
                stringBuilder.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return stringBuilder.toString();
    }

    public boolean isAppOnTop(Context context, String packageName){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task. Since Android 5.0, getRunningTasks reports
        // only the caller's own tasks, and possibly home, so the comparison can at most confirm
        // this app.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if(tasks.size() > 0){
            // The top activity's package decides the answer. An empty task list returns false.
            String topPackageName = tasks.get(0).topActivity.getPackageName();
            return packageName.equals(topPackageName);
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Without extras nothing below can run, including the NOTIFICATION_OPENED route, which
            // needs the bundle.
            if (null == bundle) {
                Logan.debug("JPushReceiver", "极光推送： ---- JPushReceiver - Bundle is null");
                AppendFile.append("", "", "极光推送：---  JPushReceiver - Bundle is null");
                return;
            }

            // The full extras dump, including the file append, happens only in debug, test or dev
            // environments.
            if (DebugUtils.isDebug() || DebugUtils.isTestEnv() || DebugUtils.isDevEnv()) {
                // JPush 广播的附加字段
                String extras = describeExtras(bundle);

                Logan.debug("JPushReceiver", "极光推送： ---- JPushReceiver - " + intent.getAction() + ", extras: " + extras);
                AppendFile.append("", "", "极光推送：--- JPushReceiver - " + extras);
            }

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The id is only logged here. Uploading it is PushManager.reportRegistration's
                // job.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logan.debug("JPushReceiver", "极光推送：------- Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logan.debug("JPushReceiver", "极光推送：------- 收到自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logan.debug("JPushReceiver", "极光推送：------- 收到通知ID：" + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // getExtras() returns the same non-null bundle checked above. The action-extra
                // string may be absent, and it is only concatenated into the log.
                Logan.debug("JPushReceiver", "极光推送：------- 用户点击打开了通知---------" + intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA"));

                // The app's own package name is passed, so all three ActivityManager checks ask
                // about this app.
                routeNotificationOpen(context, bundle, AppUtils.getPackageName());

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logan.debug("JPushReceiver", "极光推送：" + " ---- 网络变化" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logan.debug("JPushReceiver", "极光推送：" + " ---- Unhandled intent " + intent.getAction());
            }
        } catch (Exception e) {
            // Any exception from routing or parsing ends here, so onReceive always returns
            // normally.
            e.printStackTrace();
        }
    }

    // 自定义消息暂不处理
    private void handleCustomMessage(Context context, Bundle bundle) {

    }
}
