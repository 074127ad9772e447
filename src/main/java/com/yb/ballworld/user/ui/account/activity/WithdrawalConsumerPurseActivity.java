/*
 * Lets the user withdraw purse money either into the consumption package (bindType 0) or, after an
 * SMS code, to an Alipay or bank account (bindType 1 or 2). Intent extras set bindType and
 * account. initView builds the views and dialogs, bindEvent wires the listeners and view-model
 * observers, and initData asks the view model for the purse, whose result fills purseData.
 * updateSubmitState enables submit; the submit click validates the amount, stores amountInCents
 * and verifyCode, and opens the password dialog. A matching password sends viewModel.withdraw, and
 * its result refreshes the balance and moves on to WithdrawalActivityNews.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.base.utils.TextTinter;
import com.yb.ballworld.baselib.helper.span.TextSpanHelper;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.baselib.widget.AnimationEditText;
import com.yb.ballworld.baselib.widget.CommonEditText;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.dialog.CommonDialog;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.NetWorkUtils;
import com.yb.ballworld.common.utils.StringUtils;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.gee.Gee4Utils;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.PurseData;
import com.yb.ballworld.user.data.WithdrawalData;
import com.yb.ballworld.user.ui.account.activity.vm.WithdrawalConsumerPurseVM;
import com.yb.ballworld.user.utils.UserLoginUtils;
import com.yb.ballworld.user.widget.WithdrawalPasswordDialog;

import java.util.Objects;

public class WithdrawalConsumerPurseActivity extends SystemBarActivity {

    private PlaceholderView placeholderView;
    private TextView tvMoneyCount;
    private TextView tvMaxWithdrawal;
    private AnimationEditText etWithdrawalMoney;
    /**
     * Last purse loaded. It stays null until purseResult delivers data, and both the fill-all
     * button and submit do nothing while it is null. Its password, threshold and balance drive the
     * submit checks.
     */
    private PurseData purseData;
    private TextView tvLine;
    private TextView tvSubmit;
    private CommonDialog unsetPasswordDialog;
    private WithdrawalPasswordDialog passwordDialog;
    // 0 消费包 1 支付宝 2 银行卡
    private int bindType = 0;
    private CommonTitleBar titleBar;
    /**
     * bindType=1  支付宝账号
     * bindType=2  银行卡账号
     */
    private String account;
    /**
     * 验证码
     */
    private String verifyCode;
    /**
     * 提现金额(分)
     */
    private String amountInCents;

    /*
     *
     *  提现到支付宝 bindType=1  支付宝账号
     *  提现到银行卡 bindType=2  银行卡账号
     */
    private TextView tvWithdrawalHint;
    private RelativeLayout rlAccountLayout; // 提示（账号：XXXXX）
    private TextView tvAccountNumber; // 账号：XXXXX
    private LinearLayout llWithdrawalCode; // 验证码（消费包时隐藏）
    private CommonEditText etVerifyCode;
    private TextView tvSendPhoneNumber; // 验证码已发送手机号
    private TextView tvGetAuthCode; // 获取手机验证码按钮
    private UserLoginUtils userLoginUtils;
    /**
     * Upper bound for one withdrawal, in the same unit the user types. It is compared against the
     * typed amount at submit and shown in the limit line by showPurseData.
     */
    private int maxWithdrawal = 10000; // 单笔最大提现金额(单位：元)
    private Gee4Utils gee4Utils;
    private WithdrawalConsumerPurseVM viewModel;

    /**
     * Caches the purse for later checks and shows its balance text as returned. It also builds the
     * limit line from a string resource followed by maxWithdrawal tinted in the theme color.
     */
    private void showPurseData(PurseData data) {
        this.purseData = data;
        //余额
        String amount = data.getBalance();
        tvMoneyCount.setText(amount);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(AppUtils.getString(R.string.user_dan_bi_max_ti_xian)).append(TextTinter.tint(maxWithdrawal + "", getContext().getColor(R.color.color_theme_color)));
        tvMaxWithdrawal.setText(spannableBuilder);
    }

    /**
     * The amount box is cleared even when the result has no data. With data, the balance shows the
     * left amount and any typed code is wiped, so the next withdrawal needs a fresh one.
     */
    private void showWithdrawResult(WithdrawalData data) {
        etWithdrawalMoney.setText("");
        if (data == null) {
            return;
        }
        tvMoneyCount.setText(data.getLeftAmount());
        if (!TextUtils.isEmpty(etVerifyCode.getText())) {
            etVerifyCode.setText("");
        }
    }

    /**
     * 校验成功刷新按钮状态
     */
    private void updateSubmitState() {
        // Runs on every change of either input. Example: amount "5" with a 4-digit code enables
        // submit for bindType 0 but not for 1 or 2, which also need exactly six characters in the
        // code box.
        boolean effectiveCode = false;
        boolean effectiveWithdrawLabel = false;

        //金额有效性校验
        boolean validSpendMoney = StringParser.toDouble(etWithdrawalMoney.getText().toString()) > 0;
        if (validSpendMoney) {
            effectiveWithdrawLabel = true;
        }
        //验证码有效性校验 - 6位验证码
        if (etVerifyCode.getText().length() == 6) {
            effectiveCode = true;
        }
        if (bindType == 0) {
            tvSubmit.setEnabled(effectiveWithdrawLabel);
        } else {
            tvSubmit.setEnabled(effectiveWithdrawLabel && effectiveCode);
        }
    }

    /**
     * The extra keys must match getIntentData. bindType picks the target (0 package, 1 Alipay, 2
     * bank card), and key is stored as the account, which is shown masked and sent with the
     * withdrawal.
     */
    public static void start(Activity activity, int bindType, String key) {
        Intent intent = new Intent(activity, WithdrawalConsumerPurseActivity.class);
        intent.putExtra("bindType", bindType);
        intent.putExtra("account", key);
        activity.startActivity(intent);
    }

    /**
     * Guards run in order and the first failure shows its toast and stops, so no SMS request is
     * made without network, a bound phone and an area code.
     */
    private void requestVerifyCode() {
        /* 1、检查网络连接
         2、判断是否绑定手机号
         3、判断绑定手机号是否为空*/
        if (!NetWorkUtils.isConnected()) {
            showToastMsgShort(AppUtils.getString(R.string.user_no_net));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getPhone())) {
            showToastMsgShort(AppUtils.getString(R.string.user_not_bind_phone_num));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getAreaCode())) {
            showToastMsgShort(AppUtils.getString(R.string.user_phone_num_is_null));
            return;
        }
        // 有极验时先进行人机验证，否则直接发送验证码
        if (gee4Utils != null) {
            // initView always creates gee4Utils when it is null, so once the views are built this
            // captcha path is the one taken. Its success callback shows the loading dialog and
            // sends the code the same way as the branch below.
            gee4Utils.startVerify();
        } else {
            showDialogLoading(AppUtils.getString(R.string.user_sending_verify_code));
            viewModel.sendVerifyCode(LoginManager.getPhone(), LoginManager.getAreaCode());
        }

    }

    /**
     * Title and visibility follow bindType: 0 hides both the account block and the code row. 2
     * shows the bank-card label with a masked card number, and any other value shows the Alipay
     * label with a masked account. The label set last is what the account row keeps, and the phone
     * hint appends the masked login phone.
     */
    private void refreshViews() {
        titleBar.setCenterTitle(AppUtils.getString(bindType == 0 ? R.string.user_consume_package : (bindType == 2 ? R.string.user_bank_card : R.string.user_alipay)));
        rlAccountLayout.setVisibility(bindType == 0 ? View.GONE : View.VISIBLE);
        llWithdrawalCode.setVisibility(bindType == 0 ? View.GONE : View.VISIBLE);
        if (rlAccountLayout.getVisibility() == View.VISIBLE) {
            String txStr = AppUtils.getString(bindType == 1 ? R.string.user_ti_xian_to_alipay : R.string.user_ti_xian_to_bank_card);
            tvWithdrawalHint.setText(txStr);
            tvAccountNumber.setText(AppUtils.getString(bindType == 1 ? R.string.user_ti_xian_to_alipay : R.string.user_ti_xian_to_bank_card));
            StringBuilder stringBuilder = new StringBuilder();
            if (bindType == 2) {
                stringBuilder.append(AppUtils.getString(R.string.user_bank_card_num)).append(StringUtils.maskBankCard(account, true, 4, 4, 4));
            } else {
                stringBuilder.append(AppUtils.getString(R.string.user_alipay_account)).append(StringUtils.maskAccount(account));
            }
            tvAccountNumber.setText(stringBuilder.toString());
            String dyPhoneNum = AppUtils.getString(R.string.user_verify_code_will_send_to_u_phone) + StringUtils.maskPhone(LoginManager.getPhone());
            tvSendPhoneNumber.setText(dyPhoneNum);
        }
    }

    /**
     * Hands the resend countdown on the get-code button to userLoginUtils. It is called only after
     * sendCodeResult reports success.
     */
    public void startCountdown() {
        userLoginUtils.startCodeCountDown(tvGetAuthCode, null, getResources(), false);

    }

    @Override
    protected void bindEvent() {
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        //发送短信结果
        viewModel.sendCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // The loading dialog was opened by requestVerifyCode or by the captcha callback,
                // so both outcomes close it.
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString(R.string.user_verify_code_send_success));
                startCountdown();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.user_net_error_connect_fail) : msg);
            }
        });
        //提现结果订阅
        viewModel.withdrawalResult.observe(this, new Observer<LiveDataResult<WithdrawalData>>() {
            @Override
            public void onChanged(LiveDataResult<WithdrawalData> result) {
                // The loading dialog from the password step closes for any result. On success the
                // amount is reset and the data is posted under KEY_REFRESH_WITHDRAWAL_ACTIVITY.
                // WithdrawalActivityNews is then started with FLAG_ACTIVITY_CLEAR_TOP passed to
                // it. A failure shows the server message, or a generic one when that is empty.
                hideDialogLoading();
                try {
                    if (result.isSuccess()) {
                        showToastMsgShort(AppUtils.getString(R.string.user_ti_xian_had_submit));
                        showWithdrawResult(result.getData());
                        LiveEventBus.get("KEY_REFRESH_WITHDRAWAL_ACTIVITY", WithdrawalData.class).post(result.getData());
                        WithdrawalActivityNews.start(WithdrawalConsumerPurseActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        showToastMsgShort(TextUtils.isEmpty(result.getErrorMsg()) ? AppUtils.getString(R.string.user_ti_xian_had_fail) : result.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //消费包余额数据订阅
        viewModel.purseResult.observe(this, new Observer<LiveDataResult<PurseData>>() {
            @Override
            public void onChanged(LiveDataResult<PurseData> result) {
                // Three outcomes: data shows the purse, a failed result shows the page error with
                // its message, and a success without data shows the empty page.
                hidePageLoading();
                if (result.isSuccess() && result.getData() != null) {
                    showPurseData(result.getData());
                } else if (!result.isSuccess()) {
                    showPageError(result.getErrorMsg());
                } else {
                    showPageEmpty(AppUtils.getString(R.string.user_no_data));
                }
            }
        });

        findViewById(R.id.tv_all_withdrawal_money).setOnClickListener(view -> {
            // Fills the amount with the whole balance text and puts the cursor at its end. The
            // amount watcher then runs on the new text, which also re-evaluates the submit state.
            if (purseData == null) return;
            etWithdrawalMoney.setText(purseData.getBalance());
            etWithdrawalMoney.setSelection(purseData.getBalance().length());
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Action 2 is the only one handled here, and it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });

        etWithdrawalMoney.setOnEditTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });

        etWithdrawalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit and removes the character just after the second decimal.
                // Example: "12.345" gives index 2 and 6 - 2 - 1 = 3 > 2, so delete(5, 6) leaves
                // "12.34". Because the delete edits the text, the watcher runs again on the result
                // until two decimals remain.
                String text = editable.toString().trim();
                int index = text.indexOf(".");
                if (index < 0) return;
                // 最多保留两位小数
                if (text.length() - index - 1 > 2) {
                    editable.delete(index + 3, index + 4);
                }
            }
        });

        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The code length feeds the six-character rule in updateSubmitState.
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //确定提现
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, and the first failure toasts and stops. Example with
                // balance 50 and threshold 10: input 0 is rejected as invalid, 5 as below the
                // threshold, 60 as over the balance, and 20 passes.
                if (purseData == null) return;
                final String inputString = etWithdrawalMoney.getText();
                // getText is expected to be non-null; a null throws here before any parsing.
                Objects.requireNonNull(inputString);
                if (StringParser.toDouble(inputString) == 0) {
                    showToastMsgShort(AppUtils.getString(R.string.user_wu_xiao_ti_xian));
                    return;
                }
                if (StringParser.toDouble(inputString) < StringParser.toDouble(purseData.getWithdrawThreshold())) {
                    showToastMsgShort(AppUtils.getString(R.string.user_most_low_ball_money) + purseData.getWithdrawThreshold());
                    return;
                }

                //校验：单笔上限及余额
                if (StringParser.toDouble(inputString) > maxWithdrawal || StringParser.toDouble(inputString) > StringParser.toDouble(purseData.getBalance())) {
                    showToastMsgShort(AppUtils.getString(R.string.user_over_max));
                    return;
                }
                verifyCode = etVerifyCode.getText().toString();
                // The amount is multiplied by 100 and rounded, so "12.34" becomes "1234" and "0.1"
                // becomes "10". This value and verifyCode are kept in fields because the
                // withdrawal is sent later, from the password dialog callback.
                amountInCents = Math.round(StringParser.toDouble(inputString) * 100) + "";
                // A password that is empty or the literal text "null" counts as unset, so the user
                // is offered the set-password dialog instead.
                if (!"null".equals(purseData.getPassword()) && !TextUtils.isEmpty(purseData.getPassword())) {
                    passwordDialog.show();
                } else { //未设置支付密码，弹窗设置 - 跳转至设置支付密码。
                    unsetPasswordDialog.show();
                    unsetPasswordDialog.setSureText(AppUtils.getString(R.string.user_sure));
                }
            }
        });
        //输入密码完成
        passwordDialog.setOnSelectListener(new WithdrawalPasswordDialog.onSelectListener() {
            @Override
            public void onInputFinish(String psw) {
                // The typed password is encoded with StringParser.encode and compared with the
                // stored purse password. The input is cleared before the checks, so a reopened
                // dialog starts empty. A mismatch toasts and closes the dialog. A match closes it,
                // shows loading and sends bindType, the encoded password, amountInCents, account
                // and verifyCode captured at submit.
                if (purseData == null) return;
                String inputPsw = StringParser.encode(psw);
                passwordDialog.clearInput();
                if (TextUtils.isEmpty(psw)) {
                    showToastMsgShort(AppUtils.getString(R.string.user_pwd_not_null));
                    return;
                }
                if (!purseData.getPassword().equals(inputPsw)) {
                    showToastMsgShort(AppUtils.getString(R.string.user_pay_pwd_error));
                    passwordDialog.dismiss();
                    return;
                } else {
                    passwordDialog.dismiss();
                    showDialogLoading();
                    viewModel.withdraw(bindType, inputPsw, amountInCents, account, verifyCode);
                }
            }

            @Override
            public void onCancel() {
                // The dialog's cancel action leads to setting the pay password rather than only
                // closing.
                SpendPwActivity.start(WithdrawalConsumerPurseActivity.this);
                passwordDialog.dismiss();
            }
        });

        unsetPasswordDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                // Confirm opens SpendPwActivity to set the pay password; cancel does nothing.
                SpendPwActivity.start(WithdrawalConsumerPurseActivity.this);
                unsetPasswordDialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });


        tvGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests an SMS code, subject to the guards in requestVerifyCode.
                requestVerifyCode();
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            // bindType defaults to 0, the consumption package, when the extra is missing. account
            // is then null, and refreshViews hides the account block for that type.
            bindType = getIntent().getIntExtra("bindType", 0);
            account = getIntent().getStringExtra("account");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_withdrawal_consumer_purse_layout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // Shows page loading; the purseResult observer hides it when the purse result arrives.
        showPageLoading();
        viewModel.loadPurseData();
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(WithdrawalConsumerPurseVM.class);
    }

    @Override
    protected void initView() {
        if (gee4Utils == null) {
            // The captcha helper is created once. On success it shows the sending dialog and
            // requests the SMS code for the login phone and area code.
            gee4Utils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    showDialogLoading(AppUtils.getString(R.string.user_sending_verify_code));
                    viewModel.sendVerifyCode(LoginManager.getPhone(), LoginManager.getAreaCode());
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
        titleBar = findViewById(R.id.commonTitleBar);
        placeholderView = findViewById(R.id.placeholder);
        tvMoneyCount = findViewById(R.id.tv_money_count);
        tvMaxWithdrawal = findViewById(R.id.tv_has_withdrawal_money);
        tvLine = findViewById(R.id.tv_line);
        tvSubmit = findViewById(R.id.tv_submit);
        etWithdrawalMoney = findViewById(R.id.common_edit_withdrawal_money);
        etWithdrawalMoney.setInputTypeFace(TextSpanHelper.getDinFont());


        tvWithdrawalHint = findViewById(R.id.tv_withdrawal_hint);
        rlAccountLayout = findViewById(R.id.rl_account_layout);
        tvAccountNumber = findViewById(R.id.tv_account_number);
        // The DIN font is used only for bank-card numbers. This reads bindType, so getIntentData
        // must have run before initView.
        tvAccountNumber.setTypeface(bindType == 2 ? TextSpanHelper.getDinFont() : null);

        llWithdrawalCode = findViewById(R.id.ll_withdrawal_code);
        etVerifyCode = findViewById(R.id.common_edit_spend_code);
        tvSendPhoneNumber = findViewById(R.id.tv_send_phone_number);
        tvGetAuthCode = findViewById(R.id.get_auth_code);

        // Both dialogs are built here and only wired in bindEvent.
        unsetPasswordDialog = new CommonDialog(mContext, "", AppUtils.getString(R.string.user_unset_pay_pwd), true);
        //初始化选择支付密码弹窗
        passwordDialog = new WithdrawalPasswordDialog(mContext);

        // refreshViews uses bindType, account and all the views found above, so it comes last.
        refreshViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the captcha helper.
        if (gee4Utils != null) {
            gee4Utils.onConfigurationChanged(newConfig);
        }
    }

    /** Back from setting the pay password: the purse is loaded again with it. */
    @Override
    protected void onRestart() {
        super.onRestart();
        viewModel.loadPurseData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha helper.
        if (gee4Utils != null) gee4Utils.destroy();
    }
}
