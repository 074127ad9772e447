/*
 * Drives UserHttpApi against a backend started per test and checks what each call sends: method,
 * path, parameters and headers, read back from the recorded requests. It also checks what reaches
 * the callback or LoginManager. Answers are registered with answer or answerEnvelope before the
 * call. The test then waits on the Captured result, or polls with TestBackend.await when a call
 * only changes stored login state. Login state and the emulator flag are static, so tearDown
 * resets them after every test, and signIn seeds a session when a call needs a signed-in user.
 */
package com.yb.ballworld.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.google.gson.Gson;
import com.pelrorex.douqiu.Captured;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.TestOwner;
import com.yb.ballworld.base.user.bean.AttentionResult;
import com.yb.ballworld.baselib.data.ConfigData;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DebugUtils;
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

    /**
     * Started in setUp and stopped in tearDown, so requests() and lastRequest(path) only hold what
     * the current test sent.
     */
    private BackendStandIn backend;
    private final UserHttpApi api = new UserHttpApi();

    /**
     * Adapts a Captured to LifecycleCallback for API methods that need a lifecycle-bound callback;
     * the TestOwner passed to super owns it, and both outcomes are forwarded unchanged so tests
     * await result like a plain Captured.
     */
    static class Owned<T> extends LifecycleCallback<T> {
        final Captured<T> result = new Captured<>();

        Owned() {
            super(new TestOwner());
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

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        // isEmulator and the login state are static and outlive the test, so without this reset an
        // emulator report or a stored token would carry into later tests.
        DebugUtils.isEmulator = false;
        LoginManager.logout();
    }

    /**
     * Stores token "session-<uid>" and user info with nickname "old", so a refresh shows up as the
     * nickname turning "new"; uid 5 gives token "session-5" and path /v1/user/info/5.
     */
    private static void signIn(long uid) {
        LoginManager.setToken("session-" + uid);
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":" + uid + ",\"nickName\":\"old\"}", UserInfo.class));
    }

    @Test
    public void codeLoginClearsTheOldTokenStripsOneZeroAndDeliversTheUser() throws Exception {
        // The stale token must not reach the login request; the token header is asserted absent
        // below, so the login call clears it first.
        LoginManager.setToken("stale");
        backend.answer("/qiutx-passport/app/login", "{\"uid\":7,\"nickName\":\"ann\"}");
        Captured<UserInfo> result = new Captured<>();

        // Phone "0138" arrives as userName "138" because one leading zero is removed; the null
        // channel is left out of the form, and true is sent as isOldReg "1".
        api.appAuthCodeLogin("0138", "1234", "86", null, true, "inv", result);
        result.await();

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
        // With the emulator flag on, a successful password login also posts a device report to the
        // support path.
        DebugUtils.isEmulator = true;
        backend.answer("/qiutx-passport/app/login", "{\"nickName\":\"bob\"}");
        backend.answer("/qiutx-support/android/emulator/login/data/report", "[]");
        Captured<UserInfo> result = new Captured<>();

        api.appLogin("139", "pw", "86", false, result);
        result.await();
        // The report is sent after the callback fires, so the test polls for it instead of relying
        // on result.await.
        TestBackend.await(() -> backend.lastRequest("/qiutx-support/android/emulator/login/data/report") != null);

        assertEquals("bob", result.data.getNickName());
        assertEquals("pw", backend.lastRequest("/qiutx-passport/app/login").param("passWord"));
        BackendStandIn.Recorded report = backend.lastRequest("/qiutx-support/android/emulator/login/data/report");
        // The login answer has no uid, so the report carries userId "0", plus the answered
        // nickname and the device id from AppUtils.
        assertEquals("0", report.param("userId"));
        assertEquals("bob", report.param("nickname"));
        assertEquals(AppUtils.getDeviceId(), report.param("deviceId"));
    }

    @Test(expected = NumberFormatException.class)
    public void authCodeForANonNumericPhoneFailsBeforeAnythingIsSent() {
        try {
            // "12a" cannot be parsed as a number, so getAuthCode throws NumberFormatException
            // synchronously; the finally block still checks that no request was sent.
            api.getAuthCode("12a", "86", "1", new Captured<>());
        } finally {
            assertTrue(backend.requests().isEmpty());
        }
    }

    @Test
    public void registerSendsAnEmptyTicketForNone() throws Exception {
        backend.answer("/qiutx-passport/app/regist", "{\"uid\":9}");
        Captured<UserInfo> result = new Captured<>();

        // A null ticket is sent as an empty registTicket rather than dropped, and "0150" loses its
        // leading zero as the login phone does.
        api.appRegistDone("0150", "pw", null, "nick", result);
        result.await();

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
        // An envelope with code 112003 makes the refresh log the user out, clearing the stored
        // info instead of keeping it.
        backend.answerEnvelope("/qiutx-usercenter/v1/user/info/5", 112003, "expired");

        api.updateUserInfo();
        TestBackend.await(() -> LoginManager.getUserInfo() == null);

        assertFalse(LoginManager.isLogin());
    }

    @Test
    public void userInfoRefreshWithoutStoredInfoSendsNothing() {
        // With nobody signed in there is no uid to build the path from, so no request is made at
        // all.
        api.updateUserInfo();
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void systemMessagesAreAskedInPagesOfFifteen() throws Exception {
        backend.answer("/jmfen-sport-provider-sms/notify/v1/sys/list", "{}");
        Owned<UserMessagerBean> callback = new Owned<>();

        // Page 2 goes out as current "2", with the page size fixed at "15".
        api.getSystemMessageList(2, callback);
        callback.result.await();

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
        Captured<MessageInfo> result = new Captured<>();

        // false selects the comment-and-reply path, and the caller's map is sent as the query.
        api.getLikeMe(page, false, result);
        result.await();

        assertNotNull(result.data);
        assertEquals("1", backend.lastRequest("/qiutx-news/app/news/commentAndReply").param("pageNum"));
    }

    @Test
    public void rechargeSendsCentsAndTheBackendAloneTellsTheOrderWentThrough() throws Exception {
        signIn(3);
        Captured<RechargeEntity> refused = new Captured<>();

        // Nothing is answered on the recharge path yet, so the backend returns 404 and that code
        // still arrives in result.data; success is read only from the code the backend gives, 200
        // once "{}" is answered.
        api.recharge("ch1", 25, "coins", "open-1", refused);
        refused.await();

        assertEquals(404, refused.data.getCode());
        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-pay/api/pay/recharge");
        // 25 is sent in cents as "2500", with currency "cny", the signed-in uid as userId and the
        // fourth argument as body.
        assertEquals("2500", sent.param("amount"));
        assertEquals("cny", sent.param("currency"));
        assertEquals("3", sent.param("userId"));
        assertEquals("open-1", sent.param("body"));

        backend.answer("/qiutx-pay/api/pay/recharge", "{}");
        Captured<RechargeEntity> paid = new Captured<>();
        api.recharge("ch1", 25, "coins", "open-1", paid);
        paid.await();
        assertEquals(200, paid.data.getCode());
    }

    @Test
    public void walletRecordsAddTheSignedInUser() throws Exception {
        signIn(4);
        backend.answer("/qiutx-pay/app/wallet/queryFlow", "{}");
        Map<String, String> page = new HashMap<>();
        page.put("pageNum", "2");
        Captured<WallRechargeData> result = new Captured<>();

        api.getWallRecharge(page, result);
        result.await();

        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-pay/app/wallet/queryFlow");
        assertEquals("2", sent.param("pageNum"));
        // The caller's page map is sent with the signed-in user's id added, so pageNum "2" and
        // userId "4" arrive together.
        assertEquals("4", sent.param("userId"));
    }

    @Test
    public void followingAnAuthorPostsToItsPath() throws Exception {
        backend.answer("/qiutx-news/app/post/attention/42", "{}");
        Captured<AttentionResult> result = new Captured<>();

        api.attentionAuthor("42", result);
        result.await();

        assertNotNull(result.data);
        assertEquals("POST", backend.lastRequest("/qiutx-news/app/post/attention/42").method());
    }

    @Test
    public void feedbackIsSentAsJsonAndContractConfigLeavesOutTypeZero() throws Exception {
        backend.answer("/qiutx-support/feedback/save", "\"ok\"");
        backend.answer("/qiutx-support/cms/config/list", "[{}]");
        Owned<String> saved = new Owned<>();
        Captured<List<ConfigData>> config = new Captured<>();

        api.sendReportDetails(new SendReportBean(), saved);
        api.getContractQq(0, config);
        saved.result.await();
        config.await();

        assertEquals("ok", saved.result.data);
        // The empty SendReportBean is posted as the JSON body "{}", not as form parameters.
        assertEquals("{}", backend.lastRequest("/qiutx-support/feedback/save").body());
        assertEquals(1, config.data.size());
        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-support/cms/config/list");
        assertEquals("1", sent.param("groupKey"));
        // Type 0 is left out of the query entirely, while groupKey is sent as "1".
        assertFalse(sent.query().containsKey("type"));
    }

    @Test
    public void invitesAskForTheSignedInUsersAccount() throws Exception {
        signIn(8);
        backend.answer("/qiutx-usercenter/v1/get/account", "{}");
        Captured<InviteBean> result = new Captured<>();

        api.getAccount(result);
        result.await();

        assertNotNull(result.data);
        // getAccount takes no user argument; userId "8" comes from the signed-in user.
        assertEquals("8", backend.lastRequest("/qiutx-usercenter/v1/get/account").param("userId"));
    }
}
