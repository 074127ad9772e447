/*
 * Binds each withdrawal record to one row of user_item_withdraw_record, showing the amount in yuan
 * and the creation time as it comes.
 */
package com.yb.ballworld.user.ui.account.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.RemittanceRecord;

import java.util.List;

/**
 * 提现记录：金额（元）与时间
 */
public class WithdrawRecordAdapter extends BaseQuickAdapter<RemittanceRecord.RecordsBean, BaseViewHolder> {

    public WithdrawRecordAdapter(List<RemittanceRecord.RecordsBean> data) {
        super(R.layout.user_item_withdraw_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RemittanceRecord.RecordsBean item, int position) {
        // getAmount counts hundredths of a yuan, and dividing by 100.0 keeps the cents, so 12345
        // shows as 123.45 and 5 shows as 0.05.
        helper.setText(R.id.tv_record_amount, String.format("%.2f", item.getAmount() / 100.0))
                .setText(R.id.tv_record_time, item.getCreateTime());
    }
}
