/*
 * Lists the user's bound bank cards and opens the consumer-purse withdrawal for the tapped card,
 * passing bindType 2 and that card's account. initData fires two independent requests, one for the
 * card list and one for the commission totals. The totals live in fields only to be forwarded to
 * the withdrawal record screen. alreadyMoney can also be replaced by an Integer posted on
 * KEY_WITHDRAW_ALREADYMONEY, so the record screen gets the newest withdrawn total.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.utils.StringUtils;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.InviteBean;
import com.yb.ballworld.user.data.UserHttpApi;
import com.yb.ballworld.user.data.WithdrawalAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现页（选择提现方式）：绑定的银行卡列表，点选一张去提现；提现记录入口
 */
public class WithdrawalActivityNews extends SystemBarActivity {

    /** 银行卡，与 WithdrawalConsumerPurseActivity 的 bindType 一致 */
    private static final int BANK_TYPE_CARD = 2;

    /**
     * One instance per screen, shared by both requests.
     */
    private final UserHttpApi userHttpApi = new UserHttpApi();
    private BaseQuickAdapter<WithdrawalAccount, BaseViewHolder> adapter;
    /**
     * Both are 0 until getAccount answers, so opening the record screen before then passes zeros.
     */
    private int totalCommission;
    private int alreadyMoney;

    public static void start(Activity activity, int flags) {
        Intent intent = new Intent(activity, WithdrawalActivityNews.class);
        intent.addFlags(flags);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_withdrawal_news;
    }

    @Override
    protected void initView() {
        ((CommonTitleBar) findViewById(R.id.commonTitleBar)).setCenterTitle(getString(R.string.user_withdrawal));
        adapter = new BaseQuickAdapter<WithdrawalAccount, BaseViewHolder>(R.layout.user_item_withdrawal_account, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, WithdrawalAccount item, int position) {
                // Only a masked form of the account is put on screen.
                helper.setText(R.id.tv_account, StringUtils.maskBankCard(item.getAccount(), true, 4, 4, 4));
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        ((CommonTitleBar) findViewById(R.id.commonTitleBar)).setListener((view, action, extra) -> finish());
        findViewById(R.id.tv_withdrawal_record).setOnClickListener(this);
        // The tapped card is read from the adapter's current data, so the account sent matches the
        // row that was drawn.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                WithdrawalConsumerPurseActivity.start(this, BANK_TYPE_CARD, adapter.getItem(position).getAccount()));
        // Whichever arrives last, this event or the getAccount answer, decides the value forwarded
        // on a record tap.
        LiveEventBus.get("KEY_WITHDRAW_ALREADYMONEY", Integer.class).observe(this, money -> alreadyMoney = money);
    }

    @Override
    protected void initData() {
        userHttpApi.getWithdrawalAccountList(BANK_TYPE_CARD, new LifecycleCallback<List<WithdrawalAccount>>(this) {
            @Override
            public void onSuccess(List<WithdrawalAccount> data) {
                // Replaces all previous rows with the new list.
                adapter.setNewData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });
        userHttpApi.getAccount(new LifecycleCallback<InviteBean>(this) {
            @Override
            public void onSuccess(InviteBean data) {
                totalCommission = data.getTotalCommission();
                alreadyMoney = data.getAlreadyMoney();
            }

            // A failed totals request shows nothing and leaves both totals as they were.
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.tv_withdrawal_record) {
            // Forwards whatever totals are held at tap time.
            WithdrawalRecordActivity.start(this, totalCommission, alreadyMoney);
        }
    }
}
