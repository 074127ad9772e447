/*
 * Shows the user's remittance records in a paged, pull-to-refresh list, with the total commission
 * and the withdrawn amount above it. Both totals come first from the start extras. A refresh
 * reloads the withdrawn total from the account API and posts it on KEY_WITHDRAW_ALREADYMONEY. page
 * is shared state: loadNextPage raises it before the request, and loadRecords lowers it again when
 * a load-more request fails or returns nothing.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.HomePlaceholderView;
import com.yb.ballworld.common.base.BaseRefreshActivity;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.InviteBean;
import com.yb.ballworld.user.data.RemittanceRecord;
import com.yb.ballworld.user.data.UserHttpApi;
import com.yb.ballworld.user.ui.account.adapter.WithdrawRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordActivity extends BaseRefreshActivity {

    private SmartRefreshLayout refreshLayout;
    private HomePlaceholderView placeholderView;
    private CommonTitleBar titleBar;
    private RecyclerView recyclerView;
    private TextView tvTotalCommission;
    private TextView tvAlreadyMoney;

    private UserHttpApi userHttpApi = new UserHttpApi();
    private WithdrawRecordAdapter adapter;
    /**
     * The 1-based page to request next; onRefreshData resets it to 1.
     */
    private int page = 1;

    /**
     * True while the current request is a load-more, so only those requests roll page back on
     * failure.
     */
    boolean isLoadingMore;
    private boolean hasLoaded;// 标记列表是否进行过加载数据操作

    private int pageSize = 10;


    /**
     * Full reload path: clears isLoadingMore and calls loadRecords with false, which empties the
     * adapter before adding the first page.
     */
    private void refreshList() {
        isLoadingMore = false;
        loadRecords(false);
    }
    /**
     * Amounts are passed as integers and shown divided by 100. The activity is started for a
     * result with request code 1100.
     */
    public static void start(Activity activity, int totalCommission, int alreadyMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, WithdrawalRecordActivity.class);
        intent.putExtra("totalCommission",totalCommission);
        intent.putExtra("alreadyMoney",alreadyMoney);
        activity.startActivityForResult(intent, 1100);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        loadNextPage();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        page = 1;
        refreshList();
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * With isRefresh false the list is emptied and the account totals are fetched again; with
     * true, as used by initData and loadNextPage, records are appended. Example: with pages "3",
     * page 3 takes the last-page branch and page 2 does not. A first page without records shows
     * the empty placeholder and returns before anything is cleared or added.
     */
    public void loadRecords(boolean isRefresh) {
        userHttpApi.getRemittanceRecord(pageSize, page, new LifecycleCallback<RemittanceRecord>(this) {
            @Override
            public void onSuccess(RemittanceRecord data) {
                if (data == null) {
                    // Rolls back the increment from loadNextPage so the same page is requested
                    // again next time. Example: a request for page 3 that returns nothing leaves
                    // page at 2.
                    if (isLoadingMore && page > 1) {
                        page--;
                    }
                    getRefreshLayout().p();
                    getRefreshLayout().l();
                    return;
                }
                hidePageLoading();
                getRefreshLayout().p();
                List<RemittanceRecord.RecordsBean> records = data.getRecords();
                if (page == 1) {
                    if (records == null || records.size() == 0) {
                        showPageEmpty("没有数据");
                        return;
                    } else {
                        getRefreshLayout().F(true);
                    }
                } else {
                    getRefreshLayout().F(true);
                }
                if (page >= Integer.parseInt(data.getPages())) {
                    // 标记为没有数据可以加载
                    getRefreshLayout().o();

                } else {
                    getRefreshLayout().l();
                }

                if (!isRefresh) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    // 用户信息
                    userHttpApi.getAccount(new LifecycleCallback<InviteBean>(WithdrawalRecordActivity.this) {
                        @Override
                        public void onSuccess(InviteBean data) {
                            if (data == null) {
                                return;
                            }
                            try {
                                // Divides by 100 and formats with two decimals, so 12345 becomes
                                // "123.45".
                                tvAlreadyMoney.setText(String.format("%.2f", data.getAlreadyMoney() / 100.0));
                                LiveEventBus.get("KEY_WITHDRAW_ALREADYMONEY", Integer.class).post(data.getAlreadyMoney());
                            }catch (Exception e){

                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {

                        }
                    });
                }
                if (records != null) {
                    adapter.addData(records);
                    hasLoaded = true;
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Same rollback as for a null result, so a failed page 3 leaves page at 2.
                if (isLoadingMore && page > 1) {
                    page--;
                }
                getRefreshLayout().p();
                getRefreshLayout().l();

            }
        });
    }

    public void loadNextPage() {
        // The increment happens before the request, and loadRecords undoes it on failure.
        page++;
        isLoadingMore = true;
        loadRecords(true);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title-bar actions 1 and 2 both close the screen.
                if (action == 2 || action == 1 ) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withrawal_record;
    }

    @Override
    public void initVM() {

    }

    @Override
    protected void initData() {
        // Missing extras default to 0, which shows "0.00". The first load appends without clearing
        // and keeps these totals.
        int totalCommission = getIntent().getIntExtra("totalCommission", 0);
        int alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        tvTotalCommission.setText(String.format("%.2f", totalCommission / 100.0));
        tvAlreadyMoney.setText(String.format("%.2f", alreadyMoney / 100.0));
        loadRecords(true);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));

        tvTotalCommission = findViewById(R.id.totalCommission);
        tvAlreadyMoney = findViewById(R.id.alreadyMoney);
        placeholderView = findViewById(R.id.placeholder);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recycler);
        // The adapter starts with an empty list, which loadRecords later fills.
        adapter = new WithdrawRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getRefreshLayout().F(true);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
