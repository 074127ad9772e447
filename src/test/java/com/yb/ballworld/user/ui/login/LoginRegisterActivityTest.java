/*
 * Checks the phone-and-code login of LoginRegisterActivity under Robolectric against a local HTTP
 * backend. The first test enters from the main screen's user name, sends a code and logs in. It
 * then checks that both the stored session and the still-open main screen changed. The second test
 * checks the input checks that stop requests, and how a refused login is shown; tearDown logs out
 * so the static session does not carry over.
 */
package com.yb.ballworld.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    private static final String SEND_CODE = "/qiutx-sms/sms/send/code";
    private static final String LOGIN = "/qiutx-passport/app/login";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        LoginManager.logout();
    }

    /**
     * An empty string clears a field, which the tests use to leave the code blank.
     */
    private static void type(LoginRegisterActivity activity, String phone, String code) {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_code)).setText(code);
    }

    @Test
    public void aCodeLoginFromTheMineTabStoresTheTokenAndTheTabShowsTheUser() throws Exception {
        // The config is stored and loaded before MainNewActivity is built, so it is in effect from
        // that activity's setup onward.
        SpUtil.putString("SP_MENU_CONFIG", "[\"5\"]");
        MenuConfigHelper.getInstance().load();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        TextView name = main.findViewById(R.id.tv_user_name);
        assertEquals(main.getString(R.string.user_login_register), name.getText().toString());
        name.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // With no one logged in, the user name opens the login screen for a result, with request
        // code 3000.
        assertEquals(3000, started.requestCode);
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, started.intent).setup().get();

        backend.answer(SEND_CODE, "\"sent\"");
        type(login, "13800000000", "");
        login.findViewById(R.id.tv_get_code).performClick();
        // Waits only for the code request to arrive; the send answer's data is a bare JSON string.
        TestBackend.await(() -> backend.lastRequest(SEND_CODE) != null);
        assertEquals("13800000000", backend.lastRequest(SEND_CODE).param("phone"));

        backend.answer(LOGIN, "{\"uid\":7,\"nickName\":\"Ann\",\"token\":\"tk7\"}");
        type(login, "13800000000", "123456");
        login.findViewById(R.id.tv_login).performClick();
        // Finishing marks a successful login; the checks after it read the state that the login
        // stored.
        TestBackend.await(login::isFinishing);
        assertEquals("123456", backend.lastRequest(LOGIN).param("code"));
        assertEquals("tk7", LoginManager.getToken());
        assertTrue(LoginManager.isLogin());
        // The main screen, with no lifecycle step in between, now shows the returned nickName and
        // the logout view.
        assertEquals("Ann", name.getText().toString());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void anEmptyPhoneOrCodeSendsNothingAndARefusalShowsItsMessage() throws Exception {
        // An empty Intent opens the screen with no caller.
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, new Intent()).setup().get();
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals(login.getString(R.string.user_phone_hint), ShadowToast.getTextOfLatestToast());
        type(login, "13800000000", "");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.user_verify_code_hint), ShadowToast.getTextOfLatestToast());
        // Neither empty field reached the backend: no request was recorded for either path.
        assertNull(backend.lastRequest(SEND_CODE));
        assertNull(backend.lastRequest(LOGIN));

        // HTTP 200 with envelope code 400; the envelope's msg is what must appear in the toast.
        backend.answerEnvelope(LOGIN, 400, "验证码错误");
        type(login, "13800000000", "000000");
        login.findViewById(R.id.tv_login).performClick();
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refusal stores nothing: the token stays empty and no user info is kept.
        assertEquals("", LoginManager.getToken());
        assertNull(LoginManager.getUserInfo());
    }
}
