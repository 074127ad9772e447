package com.yb.ballworld.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.base.user.bean.AttentionResult;
import com.yb.ballworld.baselib.data.ConfigData;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class UserHttpApiTest {

    private BackendStandIn backend;
    private final UserHttpApi api = new UserHttpApi();

    /** Records what a request hands its callback. */
    static class Result<T> implements ApiCallback<T> {
        volatile T data;
        volatile Integer code;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            code = 0;
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            code = errCode;
        }

        boolean done() {
            return code != null;
        }
    }

    static class Owned<T> extends LifecycleCallback<T> {
        final Result<T> result = new Result<>();

        Owned() {
            super(resumedOwner());
        }

        @Override
        public void onSuccess(T data) {
            result.onSuccess(data);
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            result.onFailed(errCode, errMsg);
        }
    }

    static LifecycleOwner resumedOwner() {
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        DebugUtils.isEmulator = false;
        LoginManager.logout();
    }

    private static void signIn(long uid) {
        LoginManager.setToken("session-" + uid);
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":" + uid + ",\"nickName\":\"old\"}", UserInfo.class));
    }

    @Test
    public void codeLoginClearsTheOldTokenStripsOneZeroAndDeliversTheUser() throws Exception {
        LoginManager.setToken("stale");
        backend.answer("/qiutx-passport/app/login", "{\"uid\":7,\"nickName\":\"ann\"}");
        Result<UserInfo> result = new Result<>();

        api.appAuthCodeLogin("0138", "1234", "86", null, true, "inv", result);
        TestBackend.await(result::done);

        assertEquals(7L, (long) result.data.getUid());
        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-passport/app/login");
        assertEquals("POST", sent.method());
        assertEquals("138", sent.param("userName"));
        assertEquals("1234", sent.param("code"));
        assertEquals("inv", sent.param("inviteCode"));
        assertEquals("1", sent.param("isOldReg"));
        assertNull(sent.param("channelType"));
        assertNull(sent.headers().get("token"));
        assertEquals(Build.MODEL, sent.headers().get("phoneType"));
    }

    @Test
    public void passwordLoginOnAnEmulatorAlsoReportsTheDevice() throws Exception {
        DebugUtils.isEmulator = true;
        backend.answer("/qiutx-passport/app/login", "{\"nickName\":\"bob\"}");
        backend.answer("/qiutx-support/android/emulator/login/data/report", "[]");
        Result<UserInfo> result = new Result<>();

        api.appLogin("139", "pw", "86", false, result);
        TestBackend.await(() -> result.done() && backend.lastRequest("/qiutx-support/android/emulator/login/data/report") != null);

        assertEquals("bob", result.data.getNickName());
        assertEquals("pw", backend.lastRequest("/qiutx-passport/app/login").param("passWord"));
        BackendStandIn.Recorded report = backend.lastRequest("/qiutx-support/android/emulator/login/data/report");
        assertEquals("0", report.param("userId"));
        assertEquals("bob", report.param("nickname"));
        assertEquals(AppUtils.getDeviceId(), report.param("deviceId"));
    }

    @Test(expected = NumberFormatException.class)
    public void authCodeForANonNumericPhoneFailsBeforeAnythingIsSent() {
        try {
            api.getAuthCode("12a", "86", "1", new Result<>());
        } finally {
            assertTrue(backend.requests().isEmpty());
        }
    }

    @Test
    public void registerSendsAnEmptyTicketForNone() throws Exception {
        backend.answer("/qiutx-passport/app/regist", "{\"uid\":9}");
        Result<UserInfo> result = new Result<>();

        api.appRegistDone("0150", "pw", null, "nick", result);
        TestBackend.await(result::done);

        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-passport/app/regist");
        assertEquals("", sent.param("registTicket"));
        assertEquals("150", sent.param("mobile"));
        assertEquals(9L, (long) result.data.getUid());
    }

    @Test
    public void userInfoRefreshSavesTheNewInfo() throws Exception {
        signIn(5);
        backend.answer("/qiutx-usercenter/v1/user/info/5", "{\"uid\":5,\"nickName\":\"new\"}");

        api.updateUserInfo();
        TestBackend.await(() -> "new".equals(LoginManager.getUserInfo().getNickName()));

        assertEquals("session-5", backend.lastRequest("/qiutx-usercenter/v1/user/info/5").headers().get("token"));
        assertTrue(LoginManager.isLogin());
    }

    @Test
    public void userInfoRefreshLogsOutWhenTheSessionExpired() throws Exception {
        signIn(5);
        backend.answerEnvelope("/qiutx-usercenter/v1/user/info/5", 112003, "expired");

        api.updateUserInfo();
        TestBackend.await(() -> LoginManager.getUserInfo() == null);

        assertFalse(LoginManager.isLogin());
    }

    @Test
    public void userInfoRefreshWithoutStoredInfoSendsNothing() {
        api.updateUserInfo();
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void systemMessagesAreAskedInPagesOfFifteen() throws Exception {
        backend.answer("/jmfen-sport-provider-sms/notify/v1/sys/list", "{}");
        Owned<UserMessagerBean> callback = new Owned<>();

        api.getSystemMessageList(2, callback);
        TestBackend.await(callback.result::done);

        assertNotNull(callback.result.data);
        BackendStandIn.Recorded sent = backend.lastRequest("/jmfen-sport-provider-sms/notify/v1/sys/list");
        assertEquals("2", sent.param("current"));
        assertEquals("15", sent.param("size"));
    }

    @Test
    public void commentsAndRepliesUseTheirOwnListWhenNotLikes() throws Exception {
        backend.answer("/qiutx-news/app/news/commentAndReply", "{}");
        Map<String, String> page = new HashMap<>();
        page.put("pageNum", "1");
        Result<MessageInfo> result = new Result<>();

        api.getLikeMe(page, false, result);
        TestBackend.await(result::done);

        assertEquals(Integer.valueOf(0), result.code);
        assertEquals("1", backend.lastRequest("/qiutx-news/app/news/commentAndReply").param("pageNum"));
    }

    @Test
    public void rechargeSendsCentsAndTheBackendAloneTellsTheOrderWentThrough() throws Exception {
        signIn(3);
        Result<RechargeEntity> refused = new Result<>();

        api.recharge("ch1", 25, "coins", "open-1", refused);
        TestBackend.await(refused::done);

        assertEquals(404, refused.data.getCode());
        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-pay/api/pay/recharge");
        assertEquals("2500", sent.param("amount"));
        assertEquals("cny", sent.param("currency"));
        assertEquals("3", sent.param("userId"));
        assertEquals("open-1", sent.param("body"));

        backend.answer("/qiutx-pay/api/pay/recharge", "{}");
        Result<RechargeEntity> paid = new Result<>();
        api.recharge("ch1", 25, "coins", "open-1", paid);
        TestBackend.await(paid::done);
        assertEquals(200, paid.data.getCode());
    }

    @Test
    public void walletRecordsAddTheSignedInUser() throws Exception {
        signIn(4);
        backend.answer("/qiutx-pay/app/wallet/queryFlow", "{}");
        Map<String, String> page = new HashMap<>();
        page.put("pageNum", "2");
        Result<WallRechargeData> result = new Result<>();

        api.getWallRecharge(page, result);
        TestBackend.await(result::done);

        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-pay/app/wallet/queryFlow");
        assertEquals("2", sent.param("pageNum"));
        assertEquals("4", sent.param("userId"));
    }

    @Test
    public void followingAnAuthorPostsToItsPath() throws Exception {
        backend.answer("/qiutx-news/app/post/attention/42", "{}");
        Result<AttentionResult> result = new Result<>();

        api.attentionAuthor("42", result);
        TestBackend.await(result::done);

        assertNotNull(result.data);
        assertEquals("POST", backend.lastRequest("/qiutx-news/app/post/attention/42").method());
    }

    @Test
    public void feedbackIsSentAsJsonAndContractConfigLeavesOutTypeZero() throws Exception {
        backend.answer("/qiutx-support/feedback/save", "\"ok\"");
        backend.answer("/qiutx-support/cms/config/list", "[{}]");
        Owned<String> saved = new Owned<>();
        Result<List<ConfigData>> config = new Result<>();

        api.sendReportDetails(new SendReportBean(), saved);
        api.getContractQq(0, config);
        TestBackend.await(() -> saved.result.done() && config.done());

        assertEquals("ok", saved.result.data);
        assertEquals("{}", backend.lastRequest("/qiutx-support/feedback/save").body());
        assertEquals(1, config.data.size());
        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-support/cms/config/list");
        assertEquals("1", sent.param("groupKey"));
        assertFalse(sent.query().containsKey("type"));
    }

    @Test
    public void invitesAskForTheSignedInUsersAccount() throws Exception {
        signIn(8);
        backend.answer("/qiutx-usercenter/v1/get/account", "{}");
        Result<InviteBean> result = new Result<>();

        api.getAccount(result);
        TestBackend.await(result::done);

        assertNotNull(result.data);
        assertEquals("8", backend.lastRequest("/qiutx-usercenter/v1/get/account").param("userId"));
    }
}
