/*
 * Exchange form: the trimmed amount is sent together with the fixed rate. On success, the parent
 * fragment manager gets an empty result under "exchange" and this fragment is popped, so whoever
 * listens for that key learns that the exchange went through.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.widget.EditText;

import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.main.R;

/**
 * 球钻兑换球票：兑换成功后以 "exchange" 回传结果并返回竞猜面板
 */
public class ExchangeFragment extends BaseFragment {
    /** 1 球钻兑换 100 球票，与下注时球钻金额乘 100 一致 */
    private static final String EXCHANGE_RATE = "100";

    private final LiveHttpApi liveHttpApi = new LiveHttpApi();
    private EditText amountView;

    public static ExchangeFragment newInstance() {
        return new ExchangeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void initView() {
        amountView = (EditText) findView(R.id.etExchangeAmount);
        findView(R.id.tvExchangeSubmit).setOnClickListener(v -> exchange());
    }

    @Override
    protected void initData() {
    }

    private void exchange() {
        String amount = amountView.getText().toString().trim();
        // An empty or all-space amount sends nothing and gives no feedback.
        if (amount.isEmpty()) {
            return;
        }
        liveHttpApi.exchangeIntegral(amount, EXCHANGE_RATE, new LifecycleCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                // The result is set first, then the back stack is popped to return to the panel
                // underneath.
                getParentFragmentManager().setFragmentResult("exchange", new Bundle());
                getParentFragmentManager().popBackStack();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Failures show the server's message as a toast and leave the typed amount in
                // place.
                showToast(errMsg);
            }
        });
    }
}
