/*
 * Exercises the NIM chat client through its callback interfaces. Every callback appends a line to
 * the shared heard list, and each test compares the whole list, so the order of events is asserted
 * as well. Observers registered during a test are removed in tearDown so that they cannot reach
 * the next test through the client from getInstance.
 */
package com.yb.ballworld.common.im.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelrorex.douqiu.xmsport.utils.AppConfig;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.baseapp.BaseApplication;
import com.yb.ballworld.common.im.GetPushRoomId;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.iminterface.ICallback;
import com.yb.ballworld.common.im.iminterface.ILoginCallback;
import com.yb.ballworld.common.im.iminterface.ISendCallback;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NimClientTest {

    /**
     * Events are recorded in arrival order; assertions compare its toString, so an extra, missing
     * or reordered event fails the test.
     */
    private final List<String> heard = new ArrayList<>();
    private final NimClient client = NimClient.getInstance();

    @After
    public void tearDown() {
        client.unObserveUserOnlineStatus();
        client.unObserveChatRoomOnlineStatus();
    }

    private ICallback room(String name) {
        return new ICallback() {
            @Override
            public void onSuccess() {
                heard.add(name + " ok");
            }

            @Override
            public void onFail(int code) {
                heard.add(name + " fail " + code);
            }
        };
    }

    private ILoginCallback login() {
        return new ILoginCallback() {
            @Override
            public void onSuccess(String account, String token) {
                heard.add("login " + account + "/" + token);
            }

            @Override
            public void onFail(int code) {
                heard.add("login fail " + code);
            }
        };
    }

    @Test
    public void applicationStartsTheImClientThatAppConfigNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ThirdImClient.NIM, AppConfig.getIMType());
        // Application startup writes the NIM init line to log/push.log, which shows that the
        // client type named by AppConfig was actually started.
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "log/push.log").toPath()));
        assertTrue(log.contains("NimClient-->NIM Client init"));
    }

    @Test
    public void loginReportsStatusOnlyWhenTheSdkWillNotRetryAndA302ClearsTheToken() {
        client.observeUserOnlineStatus(code -> heard.add("status " + code));
        // A successful login is heard only by the login callback; the status observer gets nothing
        // for it.
        client.login("fan", "t1", login());
        // A token is stored first so the test can see the 302 failure erase it.
        SpUtil.putString(ThirdImClient.KEY_IM_TOKEN, "t0");
        // With an empty token the trace shows the status observer hearing 2 before the login
        // callback fails with 302, and the stored "t0" is cleared to an empty string.
        client.login("fan", "", login());
        assertEquals("[login fan/t1, status 2, login fail 302]", heard.toString());
        assertEquals("", SpUtil.getString(ThirdImClient.KEY_IM_TOKEN));
    }

    @Test
    public void joinsSendsToAndLeavesAChatRoom() {
        // In the expected trace every join or leave first reports online 0 to this observer,
        // including the joins of r2 and r3, and the send adds only its own line.
        client.observeChatRoomOnlineStatus("r1", code -> heard.add("online " + code));
        client.joinChatRoom("r1", room("join"));
        client.joinChatRoom("r2", room("join"));
        client.sendChatRoomTextMessage("r1", "goal", new ISendCallback() {
            @Override
            public void onSuccess(long serverMsgId, String fromId, String msgId, long createTime) {
                // Only whether msgId is non-empty is recorded, not its value.
                heard.add("sent " + !msgId.isEmpty());
            }

            @Override
            public void onFail(int code) {
                heard.add("send fail " + code);
            }
        });
        client.leaveChatRoom("r1", room("leave"));
        // A null callback is accepted: the join still notifies the observer and nothing else is
        // recorded.
        client.joinChatRoom("r3", null);
        assertEquals("[online 0, join ok, online 0, join ok, sent true, online 0, leave ok, online 0]", heard.toString());
    }

    @Test
    public void pushRoomIdsFollowTheEnvironment() {
        // The helper is built once and read after each environment switch, so its getters must
        // look up the current environment on every call, not at construction. The test leaves the
        // environment set to production.
        GetPushRoomId ids = client.buildGetPushRoomId();
        DebugUtils.setEnvModel(DebugUtils.ENV_TEST);
        assertEquals("7132644729", ids.getMemberLevelRoomId());
        assertEquals(23099247L, (long) AppConfig.getPushRoomId((BaseApplication) RuntimeEnvironment.getApplication()));
        DebugUtils.setEnvModel(DebugUtils.ENV_BETA);
        assertEquals("7132595326", ids.getMemberLevelRoomId());
        assertEquals("676251012", ids.getFootballListRoomId());
        DebugUtils.setEnvModel(DebugUtils.ENV_PRODUCTION);
        assertEquals("7618037719", ids.getMemberLevelRoomId());
        assertEquals("457480628", ids.getFootballListRoomId());
    }
}
