/*
 * Each public method starts one UserHttpApi request, passes its handle to onScopeStart, and sends
 * the result to its own LiveDataWrap through the shared Callback adapter. A screen observes the
 * field that matches the call it makes. Results are never combined; each field only carries its
 * own call's data or error.
 */
package com.yb.ballworld.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.user.data.PurseData;
import com.yb.ballworld.user.data.UserHttpApi;
import com.yb.ballworld.user.data.WithdrawalData;

/**
 * 消费包提现：钱包信息、短信验证码、提现
 */
public class WithdrawalConsumerPurseVM extends BaseViewModel {

    /** 短信验证码类型：已登录用户的身份验证 */
    private static final String CODE_TYPE_VERIFY = "4";

    private final UserHttpApi userHttpApi = new UserHttpApi();

    /**
     * Public fields that screens observe. SpendPwActivity watches sendCodeResult and
     * setPasswordResult.
     */
    public LiveDataWrap<String> sendCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<WithdrawalData> withdrawalResult = new LiveDataWrap<>();
    public LiveDataWrap<PurseData> purseResult = new LiveDataWrap<>();
    public LiveDataWrap<String> setPasswordResult = new LiveDataWrap<>();

    public WithdrawalConsumerPurseVM(@NonNull Application application) {
        super(application);
    }

    public void loadPurseData() {
        onScopeStart(userHttpApi.getConsumerPurseData(new Callback<>(purseResult)));
    }

    public void sendVerifyCode(String phone, String areaCode) {
        // Every code this model sends uses CODE_TYPE_VERIFY, including the one needed before
        // setting a password. Phone and area code are passed on unchecked.
        onScopeStart(userHttpApi.getAuthCode(phone, areaCode, CODE_TYPE_VERIFY, new Callback<>(sendCodeResult)));
    }

    /**
     * @param amount 提现金额（分）
     */
    public void withdraw(int bindType, String password, String amount, String account, String code) {
        onScopeStart(userHttpApi.withdrawalData(bindType, password, amount, account, code, new Callback<>(withdrawalResult)));
    }

    /**
     * Sets the pay password (encoded as the purse compares it) with the SMS code.
     */
    public void setPayPassword(String password, String code) {
        // The password arrives already encoded; no transformation happens here.
        onScopeStart(userHttpApi.setPayPassword(password, code, new Callback<>(setPasswordResult)));
    }

    /** Publishes a request's data or error to one LiveDataWrap. */
    private static class Callback<T> implements ApiCallback<T> {

        /**
         * The one LiveDataWrap this callback writes to, fixed at construction.
         */
        private final LiveDataWrap<T> target;

        Callback(LiveDataWrap<T> target) {
            this.target = target;
        }

        @Override
        public void onSuccess(T data) {
            // Success and failure land on the same LiveDataWrap, so one observer handles both
            // outcomes.
            target.setData(data);
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            target.setError(errCode, errMsg);
        }
    }
}
