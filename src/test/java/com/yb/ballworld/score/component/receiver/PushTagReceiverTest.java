/*
 * Feeds PushTagReceiver command results built by hand and reads back what it logged under its own
 * tag through ShadowLog. Only messages starting with 获取到 are kept, and they are joined with "|".
 * The single assertion therefore checks which commands log a token, together with their exact
 * order and wording.
 */
package com.yb.ballworld.score.component.receiver;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.yb.ballworld.score.component.constant.ScoreConstantString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

import cn.jpush.android.api.CmdMessage;

@RunWith(RobolectricTestRunner.class)
public class PushTagReceiverTest {

    /**
     * The cmd and extra fields are set directly on a new CmdMessage; these are the values the
     * receiver is given.
     */
    private CmdMessage command(int cmd, Bundle extra) {
        CmdMessage message = new CmdMessage();
        message.cmd = cmd;
        message.extra = extra;
        return message;
    }

    @Test
    public void vendorTokenIsLoggedWithItsPlatformName() {
        PushTagReceiver receiver = new PushTagReceiver();
        Bundle huawei = new Bundle();
        huawei.putString("token", "tk");
        huawei.putInt("platform", 2);
        // Platform 2 is logged with the name in ScoreConstantString.PLATFORM_NAME_2, along with
        // the bundle's token tk.
        receiver.onCommandResult(RuntimeEnvironment.getApplication(), command(10000, huawei));
        Bundle unknown = new Bundle();
        // Platform 6 has no name and the bundle has no token, so its line reads unkown with a null
        // token.
        unknown.putInt("platform", 6);
        receiver.onCommandResult(RuntimeEnvironment.getApplication(), command(10000, unknown));
        // A null extra and command 1 add no token line, as the two-entry expected string shows.
        receiver.onCommandResult(RuntimeEnvironment.getApplication(), command(10000, null));
        receiver.onCommandResult(RuntimeEnvironment.getApplication(), command(1, huawei));
        String tokens = ShadowLog.getLogsForTag("PushTagReceiver").stream()
                .map(item -> item.msg).filter(msg -> msg.startsWith("获取到")).collect(Collectors.joining("|"));
        assertEquals("获取到 " + ScoreConstantString.PLATFORM_NAME_2 + " 的token:tk|获取到 unkown 的token:null", tokens);
    }
}
