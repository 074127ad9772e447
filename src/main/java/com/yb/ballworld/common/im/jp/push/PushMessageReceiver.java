/*
 * JPushMessageReceiver subclass that the JPush SDK calls back for registration, connection
 * changes, custom and command messages, notifications, and tag, alias and mobile-number
 * operations. The operation results go to the TagAliasOperatorHelper singleton first and then to
 * the superclass. The other callbacks log what arrived. Notification-bar button taps are told
 * apart by comparing the action extra with three constants.
 */
package com.yb.ballworld.common.im.jp.push;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.scorenet.sncomponent.loglib.Logan;

/**
 * 极光推送
 */

public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees the result before the superclass handler runs; the same order is kept
        // for the tag-check, tag and mobile-number results below.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // The whole CmdMessage is logged at verbose level before any filtering.
        Logan.verbose("PushMessageReceiver", "[onCommandResult] " + cmdMessage);

        // Only command 10000 with a non-null extra bundle goes any further; every other command is
        // only logged.
        if (cmdMessage != null && cmdMessage.cmd == 10000) {
            BaseBundle extra = cmdMessage.extra;
            if (extra != null) {
                extra.getString("token");
                int platform = cmdMessage.extra.getInt("platform");
                String prefix;
                // Platform values other than 1 to 5 and 8 match no case.
                switch (platform) {
                    case 1:
                        prefix = BaseCommonConstant.a;
                        break;
                    case 2:
                        prefix = BaseCommonConstant.a;
                        break;
                    case 3:
                        prefix = BaseCommonConstant.a;
                        break;
                    case 4:
                        prefix = BaseCommonConstant.a;
                        break;
                    case 5:
                        prefix = BaseCommonConstant.a;
                        break;
                    case 8:
                        prefix = BaseCommonConstant.a;
                        break;
                }
            }
        }
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        // The connection state is only logged.
        Logan.info("PushMessageReceiver", "[onConnected] " + connected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Every custom message is logged at info level before it is passed on.
        Logan.info("PushMessageReceiver", "[onMessage] " + customMessage);

        processCustomMessage(context, customMessage);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logan.info("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The button's identifier is read from the cn.jpush.android.NOTIFIACATION_ACTION_EXTRA key
        // of the click intent.
        Bundle extras = intent.getExtras();
        String actionExtra = extras.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // A missing action extra is logged at debug level, and no button is matched.
        if (actionExtra == null) {
            Logan.debug("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
        } else {
            // equals is called on the constants, and any value other than N1, O1 or P1 falls
            // through to the undefined-button log line.
            if (BaseCommonConstant.N1.equals(actionExtra)) {
                Logan.info("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
            } else if (BaseCommonConstant.O1.equals(actionExtra)) {
                Logan.info("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
            } else if (BaseCommonConstant.P1.equals(actionExtra)) {
                Logan.info("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
            } else {
                Logan.info("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
            }
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Arrival, dismissal and opening are only logged here. Tap routing runs through
        // JPushOpenClickActivity and JPushReceiver instead.
        Logan.info("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Logan.info("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Logan.info("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // The id is only logged. PushManager.getRegistrationId reads it from the SDK again when it
        // uploads.
        Logan.info("PushMessageReceiver", "[onRegister] " + registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // As with the alias result, the helper runs before the superclass handler.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
