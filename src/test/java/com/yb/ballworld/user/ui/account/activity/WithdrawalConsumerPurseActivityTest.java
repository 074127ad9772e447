/*
 * Runs WithdrawalConsumerPurseActivity against a backend started per test. The purse detail is
 * loaded, the user enters an amount, an SMS code where the bind type needs one and a pay password,
 * and the cash request goes out only after local checks pass. open() answers the purse detail,
 * launches the activity through its static start method from a plain host activity, and waits
 * until the balance is shown. The pay password returned by the purse is compared on the device
 * before any cash request. An empty password sends the user to SpendPwActivity to set one.
 */
package com.yb.ballworld.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.widget.AnimationEditText;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.WithdrawalData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalConsumerPurseActivityTest {

    /**
     * Paths the activity calls; each test registers answers on them before the action that
     * triggers the request.
     */
    private static final String PURSE = "/qiutx-integral/cash/wallet/v1/detail";
    private static final String CASH = "/qiutx-integral/cash/wallet/v1/cash";
    private static final String SEND_CODE = "/qiutx-sms/sms/send/code";
    private static final String SET_PASSWORD = "/qiutx-integral/cash/wallet/v1/set/password";
    /** StringParser.encode("123456") */
    private static final String PASSWORD_123456 = "e14fcd72fc01736928c70c08a0328de5";

    private BackendStandIn backend;
    /**
     * A bare activity used only to call start(), so its next started intent is the one the purse
     * is built from.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        LoginManager.setToken("session");
        LoginManager.saveUserInfo(new Gson().fromJson(
                "{\"uid\":5,\"phone\":\"13812345678\",\"areaCode\":\"86\"}", UserInfo.class));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        LoginManager.logout();
    }

    /**
     * Answers the purse with balance 500.00, threshold 10 and the given password, and returns the
     * controller rather than the activity so a test can drive pause, stop and restart.
     */
    private ActivityController<WithdrawalConsumerPurseActivity> open(int bindType, String account, String password) throws Exception {
        backend.answer(PURSE, "{\"balance\":\"500.00\",\"withdrawThreshold\":\"10\",\"password\":\"" + password + "\"}");
        WithdrawalConsumerPurseActivity.start(host, bindType, account);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<WithdrawalConsumerPurseActivity> purse = Robolectric.buildActivity(WithdrawalConsumerPurseActivity.class, intent).setup();
        // The balance only appears once the detail answer is in, so waiting for "500.00"
        // guarantees a loaded purse before any input.
        TestBackend.await(() -> "500.00".equals(text(purse.get(), R.id.tv_money_count)));
        return purse;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Amounts are typed as text, e.g. "64.355", leaving all parsing and limits to the activity.
     */
    private static void typeAmount(Activity activity, String amount) {
        ((AnimationEditText) activity.findViewById(R.id.common_edit_withdrawal_money)).setText(amount);
    }

    @Test
    public void withdrawsToABankCardWithTheSmsCodeAndThePayPassword() throws Exception {
        backend.answer(SEND_CODE, "\"ok\"").answer(CASH, "{\"leftAmount\":\"399.50\"}");
        List<WithdrawalData> posted = new ArrayList<>();
        LiveEventBus.get("KEY_REFRESH_WITHDRAWAL_ACTIVITY", WithdrawalData.class).observeForever(posted::add);
        // bindType 2 is a bank card: the number is shown in groups of four with only its first
        // four and last four digits, and the stored phone is shown as 138****5678.
        WithdrawalConsumerPurseActivity activity = open(2, "6222020000001234567", PASSWORD_123456).get();

        assertEquals("提现到银行卡", text(activity, R.id.tv_withdrawal_hint));
        assertEquals("银行卡号：6222 **** **** ***4 567", text(activity, R.id.tv_account_number));
        assertEquals("验证码将发送至您的手机：138****5678", text(activity, R.id.tv_send_phone_number));

        // The code request uses the stored phone and area code with type "4"; afterwards the
        // button shows a 60-second countdown and stays disabled.
        activity.findViewById(R.id.get_auth_code).performClick();
        TestBackend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Recorded code = backend.lastRequest(SEND_CODE);
        assertEquals("13812345678", code.param("phone"));
        assertEquals("86", code.param("areaNo"));
        assertEquals("4", code.param("type"));
        TextView getCode = activity.findViewById(R.id.get_auth_code);
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // This bind type shows the code row, so submit stays disabled until both an amount and the
        // SMS code are entered.
        typeAmount(activity, "64.355");
        assertFalse(activity.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) activity.findViewById(R.id.common_edit_spend_code)).setText("246810");
        assertTrue(activity.findViewById(R.id.tv_submit).isEnabled());
        activity.findViewById(R.id.tv_submit).performClick();
        // Submit opens the pay password dialog, and typing six digits into it is enough to send
        // the cash request without another click.
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        ((EditText) passwordDialog.findViewById(R.id.et_pay_password)).setText("123456");

        TestBackend.await(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Recorded cash = backend.lastRequest(CASH);
        assertEquals("6222020000001234567", cash.param("account"));
        // 64.355 is sent as "6435": the amount goes in hundredths, and the third decimal is
        // dropped rather than rounded up.
        assertEquals("6435", cash.param("amount"));
        assertEquals("2", cash.param("bankType"));
        assertEquals(PASSWORD_123456, cash.param("password"));
        assertEquals("246810", cash.param("code"));
        // After success the balance shows leftAmount, the code field is emptied, the result is
        // posted to the refresh event, and the list screen is started with
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertEquals("399.50", text(activity, R.id.tv_money_count));
        assertEquals("", text(activity, R.id.common_edit_spend_code));
        assertEquals("399.50", posted.get(0).getLeftAmount());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawalActivityNews.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Idling the main looper past the 60-second countdown restores the button text and enables
        // it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void refusesAmountsOutOfBoundsAndAWrongPayPasswordLocally() throws Exception {
        WithdrawalConsumerPurseActivity activity = open(0, null, PASSWORD_123456).get();
        // bindType 0 has no code row, so submit needs only an amount.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_withdrawal_code).getVisibility());
        View submit = activity.findViewById(R.id.tv_submit);
        // All three amounts are refused locally against the loaded purse: 0.001 is zero in
        // hundredths, 9.99 is under the threshold of 10, and 500.01 is over the balance of 500.00.
        String[][] cases = {{"0.001", "无效的提现金额"}, {"9.99", "最低提现金额：10"}, {"500.01", "超出单笔上限或余额"}};
        for (String[] c : cases) {
            typeAmount(activity, c[0]);
            submit.performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        typeAmount(activity, "20");
        submit.performClick();
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        ((EditText) passwordDialog.findViewById(R.id.et_pay_password)).setText("654321");
        // 654321 does not match the purse password, so the dialog closes with an error toast and
        // no cash request is made.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(passwordDialog.isShowing());
        assertNull(backend.lastRequest(CASH));
    }

    @Test
    public void withoutAPayPasswordOffersToSetOneAndWithdrawsWithIt() throws Exception {
        ActivityController<WithdrawalConsumerPurseActivity> purse = open(1, "ann@example.com", "");
        WithdrawalConsumerPurseActivity activity = purse.get();
        // The account for bindType 1 keeps its first character and everything from @ on, and the
        // characters between are masked.
        assertEquals("支付宝账号：a**@example.com", text(activity, R.id.tv_account_number));
        typeAmount(activity, "20");
        ((EditText) activity.findViewById(R.id.common_edit_spend_code)).setText("246810");
        activity.findViewById(R.id.tv_submit).performClick();

        // The purse password is empty, so submit offers to set one; confirming starts
        // SpendPwActivity, and the purse is paused and stopped as it would be when covered.
        ShadowDialog.getLatestDialog().findViewById(com.yb.ballworld.baselib.R.id.tv_dialog_sure).performClick();
        purse.pause().stop();
        SpendPwActivity spendPw = Robolectric.buildActivity(SpendPwActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        backend.answer(SEND_CODE, "\"ok\"").answer(SET_PASSWORD, "\"ok\"");
        spendPw.findViewById(R.id.tv_spend_get_code).performClick();
        TestBackend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) spendPw.findViewById(R.id.et_spend_pw)).setText("123456");
        ((EditText) spendPw.findViewById(R.id.et_spend_code)).setText("135790");
        // SpendPwActivity sends the password in the encoded form, together with its own SMS code,
        // and finishes once the set answer arrives.
        spendPw.findViewById(R.id.tv_spend_submit).performClick();
        TestBackend.await(spendPw::isFinishing);
        assertEquals(PASSWORD_123456, backend.lastRequest(SET_PASSWORD).param("password"));
        assertEquals("135790", backend.lastRequest(SET_PASSWORD).param("code"));

        // back on the purse, the purse is loaded again and asks for the new password
        backend.answer(PURSE, "{\"balance\":\"480.00\",\"withdrawThreshold\":\"10\",\"password\":\"" + PASSWORD_123456 + "\"}");
        // Restarting and resuming is what triggers the reload; waiting for 480.00 proves the
        // second answer replaced the first.
        purse.restart().resume();
        TestBackend.await(() -> "480.00".equals(text(activity, R.id.tv_money_count)));
        activity.findViewById(R.id.tv_submit).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndARefusedWithdrawalItsMessage() throws Exception {
        // An envelope with code 500 fails the load: the placeholder becomes visible, and its
        // second child shows the envelope message.
        backend.answerEnvelope(PURSE, 500, "wallet closed");
        WithdrawalConsumerPurseActivity.start(host, 0, null);
        WithdrawalConsumerPurseActivity failed = Robolectric.buildActivity(WithdrawalConsumerPurseActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> backend.lastRequest(PURSE) != null && failed.getPlaceholderView().getVisibility() == View.VISIBLE
                && "wallet closed".equals(((TextView) failed.getPlaceholderView().getChildAt(1)).getText().toString()));
        // with no purse loaded, the buttons do nothing
        failed.findViewById(R.id.tv_all_withdrawal_money).performClick();
        typeAmount(failed, "20");
        failed.findViewById(R.id.tv_submit).performClick();
        // The amount is still "20" after both clicks, because without a loaded purse neither
        // button fills nor clears it.
        assertEquals("20", ((AnimationEditText) failed.findViewById(R.id.common_edit_withdrawal_money)).getText());

        // The cash refusal is registered before a second, loaded purse is opened; its message
        // appears as a toast and the entered amount is kept.
        backend.answerEnvelope(CASH, 1001, "daily limit reached");
        WithdrawalConsumerPurseActivity activity = open(0, null, PASSWORD_123456).get();
        typeAmount(activity, "20");
        activity.findViewById(R.id.tv_submit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        TestBackend.await(() -> "daily limit reached".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20", ((AnimationEditText) activity.findViewById(R.id.common_edit_withdrawal_money)).getText());
    }
}
