/*
 * Receives JPush callbacks. Custom messages go to an empty handler, and alias and tag results are
 * passed straight to the superclass. onCommandResult logs every command. For command code 10000
 * with extras, it reads the token and a platform code, maps the code to a name constant and logs
 * both.
 */
package com.yb.ballworld.score.component.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.yb.ballworld.score.component.constant.ScoreConstantString;

public class PushTagReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are forwarded to handleCustomMessage, whose body is empty.
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // This adds nothing to the superclass behaviour.
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * The body is empty, so custom messages have no effect.
     */
    private void handleCustomMessage(Context context, CustomMessage customMessage) {

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushTagReceiver", "[onCommandResult] " + cmdMessage);
        Log.e("PushTagReceiver", "[onCommandResult] " + cmdMessage);
        // The null check comes before reading cmd. Other command codes are only logged.
        if (null != cmdMessage && cmdMessage.cmd == 10000) {
            // Without the extras there is no token to read, so nothing further happens.
            if (null != cmdMessage.extra) {
                String regId = cmdMessage.extra.getString("token");
                int platform = cmdMessage.extra.getInt("platform");
                String platformName;

                // Codes 1 to 5 and 8 map to named constants. Any other code, such as 6, falls to
                // the default "unkown".
                switch (platform) {
                    case 1:
                        platformName = ScoreConstantString.PLATFORM_NAME_1;
                        break;
                    case 2:
                        platformName = ScoreConstantString.PLATFORM_NAME_2;
                        break;
                    case 3:
                        platformName = ScoreConstantString.PLATFORM_NAME_3;
                        break;
                    case 4:
                        platformName = ScoreConstantString.PLATFORM_NAME_4;
                        break;
                    case 5:
                        platformName = ScoreConstantString.PLATFORM_NAME_5;
                        break;
                    case 8:
                        platformName = ScoreConstantString.PLATFORM_NAME_8;
                        break;
                    default:
                        platformName = "unkown";
                }
                // The token is only logged and is not stored anywhere.
                Log.e("PushTagReceiver", "获取到 " + platformName + " 的token:" + regId);
            }
        }
    }
}
