/*
 * Follows the account entries on MainNewActivity for a signed-in user into the screens they open,
 * checking the started intents, the requests sent and the state left behind. setUp signs in as uid
 * 7 and stores a menu config. It loads MenuConfigHelper before building the activity, so the main
 * screen is built with that config and the signed-in name. Backend answers are registered before
 * the click that triggers them, and results that arrive asynchronously are awaited by polling.
 */
package com.yb.ballworld.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.information.ui.auth.InfoSpecialActivity;
import com.yb.ballworld.information.ui.home.view.PublishArticleActivity;
import com.yb.ballworld.information.ui.home.view.PublishVideoActivity;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.account.activity.WithdrawalActivityNews;
import com.yb.ballworld.user.ui.account.activity.WithdrawalConsumerPurseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountRedSlipsHomeFragmentTest {

    private BackendStandIn backend;
    private MainNewActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        LoginManager.setToken("tk7");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"Ann\"}", UserInfo.class));
        SpUtil.putString("SP_MENU_CONFIG", "[\"5\"]");
        MenuConfigHelper.getInstance().load();
        main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        LoginManager.logout();
    }

    /**
     * Clicks a view on the main screen and returns the intent it started, or null if the click
     * started no activity.
     */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theWithdrawalEntryListsTheAccountsOpensThePurseForTheChosenOneAndTheRecordWithTheTotals() throws Exception {
        assertEquals("Ann", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        backend.answer("/qiutx-integral/cash/wallet/v1/bank", "[{\"account\":\"6222000011112222\"},{\"account\":\"6222000033334444\"}]")
                .answer("/qiutx-usercenter/v1/get/account", "{\"totalCommission\":12345,\"alreadyMoney\":2300}");
        Intent withdrawal = tap(R.id.tv_withdrawal);
        assertEquals(WithdrawalActivityNews.class.getName(), withdrawal.getComponent().getClassName());
        WithdrawalActivityNews page = Robolectric.buildActivity(WithdrawalActivityNews.class, withdrawal).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler);
        // The list fills asynchronously, so the test waits for two rows, one per answered account;
        // the bank request carries bankType "2".
        TestBackend.await(() -> list.getChildCount() == 2);
        assertEquals("2", backend.lastRequest("/qiutx-integral/cash/wallet/v1/bank").param("bankType"));

        // Clicking the second row opens the purse for that row, passing bindType 2 and the second
        // account number as extras.
        list.getChildAt(1).performClick();
        Intent purse = shadowOf(page).getNextStartedActivity();
        assertEquals(WithdrawalConsumerPurseActivity.class.getName(), purse.getComponent().getClassName());
        assertEquals(2, purse.getIntExtra("bindType", 0));
        assertEquals("6222000033334444", purse.getStringExtra("account"));

        // the record button hands on the account's totals once their answer is in
        ShadowActivity.IntentForResult[] record = new ShadowActivity.IntentForResult[1];
        // The totals answer may arrive after the first click, so each poll clicks again until the
        // started intent carries totalCommission 12345; alreadyMoney 2300 comes from the same
        // answer.
        TestBackend.await(() -> {
            page.findViewById(R.id.tv_withdrawal_record).performClick();
            record[0] = shadowOf(page).getNextStartedActivityForResult();
            return record[0].intent.getIntExtra("totalCommission", 0) == 12345;
        });
        assertEquals(2300, record[0].intent.getIntExtra("alreadyMoney", 0));
        // the record page posts what it reads back; the next opening passes it on
        LiveEventBus.get("KEY_WITHDRAW_ALREADYMONEY", Integer.class).post(6400);
        // After the post, the next click passes 6400 instead of 2300, so a posted value replaces
        // the one from the account answer.
        page.findViewById(R.id.tv_withdrawal_record).performClick();
        assertEquals(6400, shadowOf(page).getNextStartedActivityForResult().intent.getIntExtra("alreadyMoney", 0));
    }

    @Test
    public void thePublishAndCertificationEntriesOpenTheirScreensAndLogoutEndsTheSession() throws Exception {
        assertEquals(PublishArticleActivity.class.getName(), tap(R.id.tv_publish_article).getComponent().getClassName());
        assertEquals(PublishVideoActivity.class.getName(), tap(R.id.tv_publish_video).getComponent().getClassName());
        assertEquals(InfoSpecialActivity.class.getName(), tap(R.id.tv_special_auth).getComponent().getClassName());

        List<Object> logout = new ArrayList<>();
        // The observer is attached before the click so that the single logout posting is counted.
        LiveEventBus.get("KEY_LogoutEvent", Object.class).observeForever(logout::add);
        backend.answer("/qiutx-passport/auth/logout", "{}");
        main.findViewById(R.id.tv_logout).performClick();
        TestBackend.await(() -> logout.size() == 1);
        // Logout posts the signed-in id "7", then empties the token, resets the name to the
        // login/register text and hides the logout entry.
        assertEquals("7", backend.lastRequest("/qiutx-passport/auth/logout").param("userId"));
        assertEquals("", LoginManager.getToken());
        assertEquals(main.getString(R.string.user_login_register), ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());
    }
}
