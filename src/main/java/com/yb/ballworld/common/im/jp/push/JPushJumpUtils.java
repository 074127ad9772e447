/*
 * Turns a tapped push into an Activity start. dispatchExtras parses the JSON string under
 * cn.jpush.android.EXTRA into JPushExtraData and opens a screen built by RouterIntent. When the
 * data or the type does not resolve, it falls back to launchMainActivity. launchMainActivity looks
 * up the main activity class name at runtime, and launchApp starts a package through its launcher
 * intent. Every start sets FLAG_ACTIVITY_NEW_TASK because the context may come from a
 * BroadcastReceiver, where Android requires that flag.
 */
package com.yb.ballworld.common.im.jp.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.google.gson.Gson;
import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.common.baseapp.AppContext;

public class JPushJumpUtils {
    public static void dispatchExtras(Context context, Bundle bundle) {
        if (bundle != null) {
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // Gson returns null for a missing or empty string, which leads to the main-activity
            // fallback below. Malformed JSON throws instead of returning null.
            JPushExtraData pushExtraData = new Gson().fromJson(extras, JPushExtraData.class);
            // A missing id stays at the int default 0, so it counts as no target, the same as a
            // negative id.
            if (pushExtraData != null && pushExtraData.getId() > 0) {
                int pushId = pushExtraData.getId();
                int type = pushExtraData.getType();

                // 按推送业务类型构建跳转 Intent
                Intent intent = null;
                // Type 1 opens a match, 2 a typed screen and 3 a news detail. Any other type, or a
                // builder that returns null, leaves intent null and ends at the main activity.
                if (1 == type)
                    intent = RouterIntent.buildMatchIntent(context, pushExtraData.getSource(), pushId);
                else if (2 == type)
                    intent = RouterIntent.buildIntentByType(context, pushExtraData.getSource(), pushId + "");
                else if (3 == type)
                    intent = RouterIntent.buildNewsDetailIntent(context, pushExtraData.getSource(), pushId + "");

                if (null != intent) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // A bundle that is present but has no usable type also lands on the main
                    // activity, with no bundle attached.
                    launchMainActivity(context, null);
                }
            } else {
                launchMainActivity(context, null);
            }
        }
    }

    public static void launchMainActivity(Context context, Bundle bundle) {
        try {
            Intent launch = new Intent();
            // The class name comes from the loader factory at runtime. A missing class throws
            // ClassNotFoundException, which the catch below only prints, so nothing is started.
            launch.setClass(context, Class.forName(AppContext.getInstance().getLoaderClassFactory().loadMainActivity()));
            // CLEAR_TOP removes activities above an existing main activity in its task rather than
            // stacking a second one on top.
            launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bundle != null) {
                // The whole push bundle is nested as a single extra under BaseCommonConstant.j1,
                // not merged into the intent's own extras.
                launch.putExtra(BaseCommonConstant.j1, bundle);
            }
            context.startActivity(launch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchApp(Context context, String packageName, Bundle bundle) {
        PackageManager packageManager = context.getPackageManager();
        Intent launch = packageManager.getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package has no launcher entry, and then
        // nothing is started.
        if (launch != null) {
            // RESET_TASK_IF_NEEDED brings an existing task forward the way a launcher tap would.
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            if (bundle != null) {
                launch.putExtra(BaseCommonConstant.j1, bundle);
            }
            context.startActivity(launch);
        }
    }
}
