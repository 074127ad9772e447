/*
 * Runs phone-and-code login on one screen. Both buttons go through processClick, which checks the
 * phone first and then either requests an SMS code or, once a code is typed, sends both to the
 * login API. A sent code starts the shared count-down on the get-code button. A successful login
 * stores the session, posts the user, returns RESULT_OK and closes the screen. The views are
 * looked up once in initView and reused by every later click.
 */
package com.yb.ballworld.user.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.UserHttpApi;
import com.yb.ballworld.user.utils.UserLoginUtils;

/**
 * 验证码登录：手机号和短信验证码；成功后保存用户与 token，并通知 KEY_UserLoginSuccess
 */
@Route(path = "/USER/LoginRegisterActivity")
public class LoginRegisterActivity extends SystemBarActivity {

    /** 验证码类型：登录 */
    private static final String CODE_TYPE_LOGIN = "1";
    /**
     * The area number passed with every login, while the phone is sent trimmed, as typed.
     */
    private static final String AREA_NO = "86";

    private final UserHttpApi userHttpApi = new UserHttpApi();
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_login_phone);
        etCode = findViewById(R.id.et_login_code);
        tvGetCode = findViewById(R.id.tv_get_code);
    }

    @Override
    protected void bindEvent() {
        ((CommonTitleBar) findViewById(R.id.commonTitleBar)).setListener((view, action, extra) -> finish());
        // The activity listens for both buttons, so every tap lands in processClick.
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View view) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // An empty phone blocks both buttons, but only login also needs a code, so tapping
        // get-code with a phone and no code still sends the SMS.
        if (TextUtils.isEmpty(phone)) {
            showToastMsgShort(getString(R.string.user_phone_hint));
        } else if (view.getId() == R.id.tv_get_code) {
            sendCode(phone);
        } else if (TextUtils.isEmpty(code)) {
            showToastMsgShort(getString(R.string.user_verify_code_hint));
        } else {
            login(phone, code);
        }
    }

    private void sendCode(String phone) {
        userHttpApi.getAuthCode(phone, CODE_TYPE_LOGIN, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                showToastMsgShort(getString(R.string.user_verify_code_send_success));
                // keepEnabled false disables the button during the count-down, so no second code
                // can be asked for until it ends.
                UserLoginUtils.Companion.getInstance().startCodeCountDown(tvGetCode, null, getResources(), false);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });
    }

    private void login(String phone, String code) {
        // The loading dialog is hidden again in both callback branches.
        showDialogLoading();
        userHttpApi.appAuthCodeLogin(phone, code, AREA_NO, null, false, null, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                hideDialogLoading();
                // Token and user info are stored before the event is posted and before finish, so
                // receivers of KEY_UserLoginSuccess and a caller reading RESULT_OK meet the new
                // session.
                LoginManager.setToken(userInfo.getToken());
                LoginManager.saveUserInfo(userInfo);
                LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).post(userInfo);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                showToastMsgShort(errMsg);
            }
        });
    }
}
