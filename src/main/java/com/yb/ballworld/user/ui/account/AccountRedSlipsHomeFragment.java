/*
 * Shows the user's nickname or a login prompt, routes each entry tap to its screen, and redraws
 * when the login or logout event fires on LiveEventBus. loadData reads LoginManager on every call,
 * so the header and the logout row follow the current login state instead of a copy. Logout first
 * calls the backend, and LoginHelper clears the local login only when that call succeeds.
 */
package com.yb.ballworld.user.ui.account;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.entity.LogoutEvent;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.NavigationUtils;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.UserHttpApi;
import com.yb.ballworld.user.ui.account.activity.WithdrawalActivityNews;
import com.yb.ballworld.user.ui.login.LoginHelper;

/**
 * The main screen's user page. The user's name (or a login entry), then one row per entry.
 */
@Route(path = "/USER$USER/AccountRedSlipsHomeFragment")
public class AccountRedSlipsHomeFragment extends BaseFragment {

    /**
     * Every id here gets the fragment as its click listener in bindEvent. An id added here also
     * needs a branch in processClick, or tapping it does nothing.
     */
    private static final int[] ENTRIES = {R.id.tv_user_name, R.id.tv_withdrawal, R.id.tv_publish_article,
            R.id.tv_publish_video, R.id.tv_special_auth, R.id.tv_logout};

    /**
     * Kept as a field because loadData rewrites it on every login change.
     */
    private TextView tvUserName;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_account_home;
    }

    @Override
    protected void initView() {
        tvUserName = findViewById(R.id.tv_user_name);
    }

    @Override
    protected void bindEvent() {
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
        // Both observers follow the view lifecycle, so they stop with the view and are registered
        // again if bindEvent runs for a new view.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(getViewLifecycleOwner(), userInfo -> loadData());
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(getViewLifecycleOwner(), event -> loadData());
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void loadData() {
        UserInfo userInfo = LoginManager.getUserInfo();
        // Counts as logged in only when the flag is set and a user object exists. A set flag
        // without stored info still shows the login entry, and getNickName is never called on
        // null.
        boolean login = LoginManager.isLogin() && userInfo != null;
        tvUserName.setText(login ? userInfo.getNickName() : getString(R.string.user_login_register));
        // The logout row exists only while logged in, so a tap on it always comes from a logged-in
        // state.
        findViewById(R.id.tv_logout).setVisibility(login ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void processClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_user_name) {
            // Tapping the name while logged in does nothing.
            if (!LoginManager.isLogin()) {
                NavigationUtils.toLogin(requireActivity());
            }
        } else if (id == R.id.tv_withdrawal) {
            // Flags 0 adds no intent flags to the withdrawal screen.
            WithdrawalActivityNews.start(requireActivity(), 0);
        } else if (id == R.id.tv_publish_article) {
            ARouter.getInstance().build("/INFORMATION/PublishArticleActivity").navigation(requireActivity());
        } else if (id == R.id.tv_publish_video) {
            ARouter.getInstance().build("/INFORMATION/PublishVideoActivity").navigation(requireActivity());
        } else if (id == R.id.tv_special_auth) {
            ARouter.getInstance().build("/INFORMATION/InfoSpecialActivity").navigation(requireActivity());
        } else if (id == R.id.tv_logout) {
            logout();
        }
    }

    private void logout() {
        new UserHttpApi().appLoginOut(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // Local logout happens only after the backend accepts. On failure the user stays
                // logged in and sees the backend message.
                new LoginHelper().logout();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                showToast(errMsg);
            }
        });
    }
}
