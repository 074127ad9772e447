/*
 * Activity opened by a notification tap. It reads the notification JSON from the intent's data
 * URI, or from an extra when there is no URI. It reports the open to JPush, then rebroadcasts the
 * n_extras string as a NOTIFICATION_OPENED broadcast limited to this app's package, and finishes
 * at once. The string travels under the same cn.jpush.android.EXTRA key that JPushReceiver and
 * JPushJumpUtils.dispatchExtras read.
 */
package com.yb.ballworld.common.im.jp.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushOpenClickActivity extends Activity {

    private void reportOpenedNotification() {
        String uri = null;
        if (getIntent().getData() != null) {
            uri = getIntent().getData().toString();
        }
        // The BaseCommonConstant.k1 extra is read only when the data URI is absent or its string
        // is empty.
        if (TextUtils.isEmpty(uri)) {
            if (getIntent().getExtras() != null)
                uri = getIntent().getExtras().getString(BaseCommonConstant.k1);
        }
        String extra = "";

        if (!TextUtils.isEmpty(uri)) {
            try {
                // The opt getters return "" or 0 for missing keys, so JSON without msg_id is still
                // reported, just with an empty id.
                JSONObject notification = new JSONObject(uri);
                String msgId = notification.optString("msg_id");
                // The int is narrowed to a byte to match the parameter type
                // reportNotificationOpened takes.
                byte romType = (byte) notification.optInt("rom_type");
                extra = notification.optString("n_extras");
                JPushInterface.reportNotificationOpened(this, msgId, romType);
            } catch (JSONException e) {
                Logan.debug("JPushOpenClickActivity", "jpush parse extra data error");
            }
        }
        Logan.debug("JPushOpenClickActivity", "jpush extra data: " + extra);

        // extra stays "" when no JSON was found or parsing failed, yet the broadcast is still sent
        // with that empty value.
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.EXTRA", extra);
        Intent postIntent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        postIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage limits delivery to receivers in this app.
        postIntent.setPackage(AppUtils.getPackageName());
        postIntent.putExtras(bundle);
        sendBroadcast(postIntent);

        // finish runs in the same call as onCreate, so the Activity closes right after the
        // broadcast is sent.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportOpenedNotification();
    }
}
