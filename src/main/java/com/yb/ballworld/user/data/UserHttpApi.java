/*
 * Wraps the app's account, login, messaging, follow, wallet, withdrawal and payment server
 * endpoints. Most public methods build one RxHttp request from a path constant below, pass it
 * through the inherited getApi (getUploadApi for uploadFile, getInfoApi for getUserDetailInfo),
 * parse the reply into a bean and hand the outcome to a callback. Two delivery styles run side by
 * side: ApiCallback methods subscribe directly and observe on the Android main thread, while
 * LifecycleCallback methods pass callback.getOwner() into RxLife.d before subscribing. Either way,
 * success goes to onSuccess and failure goes to onFailed with the error code and message, and the
 * static onXxxError helpers repeat that forwarding outside the chains. State shared with the rest
 * of the app lives in LoginManager: five login or registration methods overwrite its token first,
 * and many requests read its user id.
 */
package com.yb.ballworld.user.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.base.user.bean.ActRule;
import com.yb.ballworld.base.user.bean.AttentionResult;
import com.yb.ballworld.baselib.data.ConfigData;
import com.yb.ballworld.baselib.data.UserAnchor;
import com.yb.ballworld.baselib.data.UserDetailInfo;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.baselib.utils.OpenInstallUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.information.data.LoginParams;
import com.yb.ballworld.information.data.PersonalInfo;
import com.yb.ballworld.routerApi.IAnchorDetailProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Relies on inherited helpers (getApi, getBaseUrl, getLiveBaseUrl, getUploadApi, getUploadBaseUrl,
 * getInfoApi, fillQuery, getUid, getUidStr, loadUserId). Methods that return a Disposable return
 * the one from their own subscription, so a caller that disposes it stops the pending success or
 * failure callback.
 */
public class UserHttpApi extends BaseHttpApi {
    /**
     * These paths are relative. Most methods prefix them with getBaseUrl(), updateAnthorNotice and
     * getLiveDetailV2 prefix getLiveBaseUrl(), and several methods, appLogin among them, pass the
     * path with no prefix at all.
     */
    private static final String BIND_THIRD_PHINE = "/qiutx-passport/app/bind";//	第三方登录绑定手机号
    private static final String APP_SEND_CODE = "/qiutx-sms/sms/send/code"; // 获取短信验证码
    private static final String APP_CHECK_AUTH_CODE = "/qiutx-usercenter/app/findpwd/check"; // 校验验证码
    private static final String APP_FIND_PASSWORD = "/qiutx-passport/app/findpwd/reset"; // 重置密码
    private static final String APP_FIND_PASSWORDV2 = "/qiutx-usercenter/v2/app/findpwd/reset"; // 重置密码
    private static final String APP_SET_PASSWORD_TICKET = "/qiutx-usercenter/app/setpwd/ticket"; // 获取票据
    private static final String APP_SET_PASSWORD_TICKET_V2 = "/qiutx-usercenter/v2/app/setpwd/ticket"; // 设置票据
    private static final String APP_SET_PASSWORD = "/qiutx-usercenter/app/setpwd";
    /**
     * Has exactly the same text as MODIFY_USER_DATA, including the {userId} placeholder that other
     * methods resolve through fillQuery.
     */
    private static final String APP_USERS_PASSWORD = "/qiutx-usercenter/v1/user/personal/{userId}";
    private static final String APP_REGIST_TICKET = "/qiutx-usercenter/app/regist/ticket";
    private static final String APP_REGIST_DONE = "/qiutx-passport/app/regist";
    private static final String APP_USER_UNREGISTER = "/qiutx-usercenter/log/off/user";// 注销账户
    private static final String APP_LOGIN = "/qiutx-passport/app/login";//       登录
    /**
     * getAnchorDetaiLlist sends to this path with no base URL prefix, using the id list's string
     * form as the raw body.
     */
    private static final String GET_ANCHOR_DETAIL_LIST = "/live-product/v2.1/anchor/detail/list";//查询主播是否存在
    private static final String GET_USER_MESSAGE_LIST = "/qiutx-sms/user/message/list";//查询消息中心列表
    private static final String GET_SYSTEM_MSG_LIST = "/jmfen-sport-provider-sms/notify/v1/sys/list";//系统消息列表
    private static final String USER_MESSAGE_DELETE = "/qiutx-sms/user/message/delete";//删除用户消息
    private static final String USER_MESSAGE_TYPE_LIST = "/qiutx-sms/user/message/type/list";//消息type列表
    private static final String USER_MESSAGE_READ = "/qiutx-sms/user/message/read";//消息已读
    private static final String USER_MESSAGE_FIND_HAS = "/qiutx-sms/user/message/find/has";//是否有未读消息
    /**
     * The {userId} placeholder is resolved by fillQuery. modifyPassoword supplies
     * BaseHttpApi.getUid() here and updateUserData supplies LoginManager.getUserId(), so both
     * methods write to the same personal-data path.
     */
    private static final String MODIFY_USER_DATA = "/qiutx-usercenter/v1/user/personal/{userId}";//修改用户资料
    private static final String MODIFY_USER_DATA_NEW = "/qiutx-usercenter/v2/user/personal";//更新用户资料
    private static final String GET_CATALOG_LIST = "/qiutx-support/feedback/catalog/v1/list";//分类
    /**
     * Resolved against getLiveBaseUrl() rather than getBaseUrl(), as LIVE_DETAIL_V2 is.
     */
    private static final String MODIFY_ANTHOR_NOTICE = "/v3/room/desc/modify";//修改主播公告
    private static final String GET_ACCOUNT = "/qiutx-usercenter/v1/get/account";//获取账户信息
    private static final String GET_INVITE_RECORD = "/qiutx-usercenter/find/invite/record";//获取邀请记录列表
    private static final String GET_REMITTANCE_RECORD = "/qiutx-usercenter/remittance/record/page";//提现记录列表
    private static final String GET_LIVE_CONTRACT_QQ = "/qiutx-support/cms/config/list";
    private static final String GET_CUR_AMOUNT = "/qiutx-integral/app/wallet/currentAmount";//账户金额
    private static final String GET_WALLET_RECHARGE = "/qiutx-pay/app/wallet/queryFlow";//充值列表
    private static final String GET_WALLET_QUERY_DETAIL = "/qiutx-integral/app/wallet/queryDetail";//流水详情
    private static final String POST_DRAW_MONEY_V2 = "/qiutx-usercenter/v2/draw/money";//提现
    private static final String POST_PAY_RECHARGE = "/qiutx-pay/api/pay/recharge";//充值
    private static final String POST_PAY_QUERY_ORDER = "/qiutx-pay/api/pay/query_order";//查询订单
    private static final String GET_PAY_CLOSE_ORDER = "/qiutx-pay/api/pay/close_order";//关闭订单
    private static final String PUT_PAY_PAYING_ORDER = "/qiutx-pay/api/pay/paying_order";//重置订单状态
    private static final String SEND_FEEDBACK_SAVE = "/qiutx-support/feedback/save";//新增用户反馈
    private static final String GET_USER_AVATAR = "/qiutx-usercenter/v1/user/is/can/upload/avatar";//是否可以上传头像
    private static final String USER_COMMENTANDREPLY = "/qiutx-news/app/news/commentAndReply";//评论和回复列表
    private static final String USER_GET_LIKE_ME = "/qiutx-news/app/news/informationLike";//点赞列表
    private static final String USER_NEWS_UPDATEREAD = "/qiutx-news/app/news/updateRead";//消息已读未读
    private static final String USER_NEWS_UNREAD = "/qiutx-news/app/news/unRead";//未读消息红点
    private static final String USER_ACTIVE_LIST = "/qiutx-news/banner/find/position";//活动消息列表
    /**
     * Ends in a slash so the id can be concatenated straight on: getUserDetailInfo with userIds
     * 1001 targets .../userdetail/1001, and a null Long yields .../userdetail/null through
     * ordinary string concatenation.
     */
    private static final String INFO_USER_RELATED_COUNT = "/qiutx-news/app/homepage/userdetail/";//用户相关信息
    private static final String USER_FREEZE_STATE_URL = "/qiutx-news/app/post/freezeStatus";//判断用户是否冻结
    /**
     * The only public path constant in the class; getFansList uses it with no base URL prefix.
     */
    public static final String URL_FANS_LIST = "/qiutx-news/app/post/space/focus/fans";//粉丝列表

    /**
     * Holds a %s that checkThirdCode fills with thirdType via String.format; thirdType abc gives
     * /qiutx-passport/third/abc, and only then is getBaseUrl() prepended.
     */
    private static final String CHECK_THIRD_CODE = "/qiutx-passport/third/%s";//第三方登录
    private static final String USER_HOME_COMMENT = "/qiutx-news/app/news/myCommentAndReply";    //我的回复
    //关注博主
    private static final String THIRD_ATTENTION = "/qiutx-news/app/post/attention/%s";
    //取消关注
    private static final String THIRD_ATTENTION_CANCEL = "/qiutx-news/app/post/attention/%s/cancel";    //取消关注博主
    /**
     * The cash-wallet paths from here on back getConsumerPurseData, withdrawalData, amendPassword,
     * setPayPassword, getWithdrawalAccountList, getRankCardList and the bank bind and unbind
     * methods.
     */
    private static final String WITHDRAWAL_PURSE_URL = "/qiutx-integral/cash/wallet/v1/detail";//提现之前，获取钱包信息
    private static final String WITHDRAWAL_CASH_URL = "/qiutx-integral/cash/wallet/v1/cash";//提现至银行卡
    private static final String WITHDRAWAL_AMEND_PAY_PASSWORD_URL = "/qiutx-integral/cash/wallet/v1/edit/password";//用验证码更改支付密码
    private static final String WITHDRAWAL_SET_PAY_PASSWORD_URL = "/qiutx-integral/cash/wallet/v1/set/password";//设置支付密码
    private static final String WITHDRAWAL_BANK_LIST = "/qiutx-integral/cash/wallet/v1/bank";//获取银联卡
    private static final String WITHDRAWAL_BIND_BANK_LIST = "/qiutx-integral/cash/wallet/v1/bank/list";//获取银联卡
    private static final String WITHDRAWAL_BANK_BIND = "/qiutx-integral/cash/wallet/v1/set/bank";//绑定银联卡
    private static final String WITHDRAWAL_BANK_UN_BIND = "/qiutx-integral/cash/wallet/v1/cancel/bank";//解绑银联卡
    /**
     * Shared by updateUserInfo, getUserInfo, getUserInfoByUid and getUserNameStatus. The last of
     * these parses the same response into UserNameAlterData instead of UserInfo.
     */
    private static final String MOCK_GET_USER_INFO = "/qiutx-usercenter/v1/user/info/{userId}";//获取用户信息
    /**
     * Same text as USER_IDENTITY_SPACE. getUserIdentity prefixes getBaseUrl() and appends a long
     * id. getHomePagePersonalPersonInfo uses the twin constant with no prefix and appends a String
     * id.
     */
    private static final String USER_IDENTITY = "/qiutx-news/app/post/author/space/";//获取用户身份
    private static final String USET_LOGOUT = "/qiutx-passport/auth/logout";//退出
    private static final String USER_WITHDRAW = "/qiutx-integral/v1/withdraw";
    private static final String USER_WITHDRAWLIST = "/qiutx-integral/v1/withdrawList";
    private static final String USER_WITHDRAW_QUERYWITHDRAWINFO = "/qiutx-integral/v1/withdraw/queryWithdrawInfo";//查询提现信息二代
    private static final String USER_ICON_LIST = "/qiutx-usercenter/user/default/avatar/list";//头像列表
    private static final String USER_SYSTEM_MESSAGE = "/qiutx-sms/user/message/listNew";//消息列表
    private static final String USER_ATTENTION_LIST = "/qiutx-news/app/post/space/focus/new";//用户关注列表
    private static final String USER_IDENTITY_SPACE = "/qiutx-news/app/post/author/space/";
    /**
     * Shared by both getWalletFlow overloads. They differ in how the query values arrive (explicit
     * year, month and paging arguments versus a caller map) and in the bean they parse into.
     */
    private static final String GET_WALLET_SPEND = "/qiutx-integral/app/wallet/v1/detail";//用户钱包流水
    private static final String GET_WALLET_LIST = "/qiutx-pay/app/paychannel/findPayChannelDetailLikeList";//充值类型
    private static final String USER_ANCHOR = "/live-product/anchor/level/Details";//用户主播
    private static final String POST_CHANNEL_NUM = "/qiutx-support/v1/support/app/reg/finish";//推广注册渠道统计
    private static final String POST_AGENT_LOG = "/qiutx-support/v1/add/agent/access/log";//代理访问记录
    /**
     * Reached only through sendEmulatorReport, which sends to it only while DebugUtils.isEmulator
     * is set.
     */
    private static final String EMULATOR_REPORT = "/qiutx-support/android/emulator/login/data/report";// 模拟器上报
    private static final String USER_WEALTH = "/qiutx-usercenter/v1/wealth/level";//用户富豪
    /**
     * Resolved against getLiveBaseUrl(), not getBaseUrl().
     */
    private static final String LIVE_DETAIL_V2 = "/v2.0/rooms/liveDetail";//直播间详情

    /**
     * Filled through ARouter on the first getAnthorDetail call and reused on later calls. It is
     * the only instance field, so UserHttpApi objects carry no other state of their own.
     */
    private IAnchorDetailProvider provider;

    /**
     * Builds a new map on every call, keyed by endpoint path, with a readable label for each. It
     * covers only a subset of the paths above, and because nothing is cached, a caller may change
     * the returned map without affecting later calls.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();

        map.put(USET_LOGOUT, "用户账号退出");
        map.put(APP_LOGIN, "用户账号密码登录");
        map.put(APP_SET_PASSWORD, "设置新密码");
        map.put(APP_SET_PASSWORD_TICKET_V2, "修改密码获取ticker");
        map.put(APP_SET_PASSWORD_TICKET, "设置密码获取ticket");
        map.put(APP_SEND_CODE, "获取验证码");
        map.put(APP_CHECK_AUTH_CODE, "找回密码验证码");
        map.put(APP_FIND_PASSWORD, "重置密码V1");
        map.put(APP_FIND_PASSWORDV2, "设置新密码V2");
        map.put(APP_REGIST_TICKET, "注册第一步");
        map.put(APP_REGIST_DONE, "注册第二步");
        // This key is a literal path that stops before the {userId} segment, so it is a prefix of
        // MOCK_GET_USER_INFO rather than equal to it.
        map.put("/qiutx-usercenter/v1/user/info", "查询个人资料");
        map.put(MODIFY_USER_DATA_NEW, "更新用户资料");
        map.put(GET_CATALOG_LIST, "获取分类列表");
        map.put(SEND_FEEDBACK_SAVE, "新增用户反馈");
        map.put(GET_SYSTEM_MSG_LIST, "系统消息列表");
        map.put(GET_ANCHOR_DETAIL_LIST, "查询主播是否存在");
        map.put(GET_USER_MESSAGE_LIST, "查询消息中心列表");
        map.put(USER_MESSAGE_DELETE, "删除用户消息");
        map.put(USER_MESSAGE_TYPE_LIST, "消息type列表");
        map.put(USER_MESSAGE_READ, "消息已读");
        map.put(USER_MESSAGE_FIND_HAS, "是否有未读消息");
        map.put(MODIFY_ANTHOR_NOTICE, "更新主播公告");
        map.put(GET_ACCOUNT, "查询佣金及邀请人数信息");
        map.put(GET_INVITE_RECORD, "查询邀请人记录");
        map.put(POST_DRAW_MONEY_V2, "提现");
        map.put(GET_REMITTANCE_RECORD, "提现记录");
        map.put(GET_CUR_AMOUNT, "账户金额");
        map.put(POST_PAY_RECHARGE, "充值");
        map.put(POST_PAY_QUERY_ORDER, "查询订单");
        map.put(GET_PAY_CLOSE_ORDER, "关闭订单");
        map.put(PUT_PAY_PAYING_ORDER, "重置订单状态");
        map.put(GET_WALLET_SPEND, "用户钱包流水");
        map.put(GET_WALLET_QUERY_DETAIL, "流水详情");
        map.put(GET_LIVE_CONTRACT_QQ, "获取主播招募QQ");

        return map;
    }

    /**
     * Binds a phone number, checked by code and areaNo, to the third-party identity in
     * thirdLoginData. On success the returned UserInfo first feeds the emulator report and then
     * reaches callback.onSuccess. Unlike the other login methods, the phone is sent exactly as
     * given, with no leading zero stripped.
     */
    public Disposable bindThirdAccount(String phone, String code, String areaNo, ThirdLoginData thirdLoginData, ApiCallback<UserInfo> callback) {
        // LoginManager's token is overwritten with an empty string before the request is built.
        // appAuthCodeLogin, appLogin, appRegisterTicket and appRegistDone open with the same step.
        LoginManager.setToken("");
        String nickName = "";
        String imageUrl = "";
        String openid = "";
        String thirdType = "";
        // With a null thirdLoginData, the four third-party fields stay empty strings and the
        // request is still sent.
        if (thirdLoginData != null) {
            nickName = thirdLoginData.getNickName();
            imageUrl = thirdLoginData.getHeadImg();
            openid = thirdLoginData.getOpenId();
            thirdType = thirdLoginData.getThirdType();
        }
        // displayName and imageUrl come from the third-party profile, thirdKey carries the open
        // id, and source is fixed to android. phoneType is read from AppUtils at call time.
        return getApi(RxHttp.w(getBaseUrl() + BIND_THIRD_PHINE))
                .a("code", code)
                .a("mobile", phone)
                .a("areaNo", areaNo)
                .a("displayName", nickName)
                .a("imageUrl", imageUrl)
                .a("source", "android")
                .a("thirdKey", openid)
                .a("thirdType", thirdType)
                .a("phoneType", AppUtils.getPhoneType())
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    // The uid is turned into text before the report: a uid of 123 becomes "123",
                    // and a null uid becomes "0". The report runs before onSuccess, and its own
                    // subscription is not tied to the Disposable returned here.
                    sendEmulatorReport(userInfo.getNickName(), String.valueOf(userInfo.getUid() == null ? "0" : userInfo.getUid()));
                    callback.onSuccess(userInfo);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Forwards an ErrorInfo's code and message to ApiCallback.onFailed, matching the inline error
     * branch of bindThirdAccount.
     */
    public static void onBindThirdAccountError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 获取验证码
     */
    public Disposable getAuthCode(String phone, String areaNo, String type, ApiCallback<String> callback) {
        // Strips one leading zero only, so "0138" becomes "138" but "00138" becomes "0138". Both
        // phone and type are then parsed before any request exists, so a null phone throws
        // NullPointerException, and an empty or non-numeric phone or type throws
        // NumberFormatException, straight to the caller.
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        // The parsed Long drops any remaining leading zeros: "0138" ends up as the number 138.
        // areaNo is passed through untouched as a String.
        Long mobile = Long.valueOf(phone);
        int flag = Integer.valueOf(type);
        return getApi(RxHttp.w(getBaseUrl() + APP_SEND_CODE))
                .a("phone", mobile)
                .a("type", flag)
                .a("areaNo", areaNo)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    callback.onSuccess(value);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Failure forwarder for the ApiCallback overload of getAuthCode, passing the code and message
     * on unchanged.
     */
    public static void onAuthCodeError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 获取验证码
     */
    public Disposable getAuthCode(String phone, String type, LifecycleCallback<String> callback) {
        // Unlike the four-argument overload, this one sends phone and type as the raw strings,
        // strips no leading zero, sends no areaNo, and delivers through the LifecycleCallback
        // owner chain.
        return getApi(RxHttp.w(getBaseUrl() + APP_SEND_CODE))
                .a("phone", phone)
                .a("type", type)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(value -> {
                    callback.onSuccess(value);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for the LifecycleCallback overload of getAuthCode.
     */
    public static void onAuthCodeLifecycleError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 验证码登录
     */
    public Disposable appAuthCodeLogin(String phone, String code, String areaNo, LoginParams params, boolean oldReg, String inviteCode, ApiCallback<UserInfo> callback) {
        // Logs in with a verification code. The token is reset first, exactly as in
        // bindThirdAccount.
        LoginManager.setToken("");
        // Strips a single leading zero; "0138" is sent as "138". A null phone throws
        // NullPointerException here, before any request is built.
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        // The builder is kept in a local variable because later entries depend on params and
        // oldReg, so it cannot be written as one fluent chain.
        RxHttp rxHttp = getApi(RxHttp.w(getBaseUrl() + APP_LOGIN));
        rxHttp.a("userName", phone)
                .a("code", code)
                .a("inviteCode", inviteCode)
                .a("areaNo", areaNo)
                .a("type", "android");
        // Channel fields are included only when params is non-null and its channel type equals the
        // string "1". A null params, or any other channel type, leaves both channelType and
        // anchorId out.
        if (params != null && "1".equals(params.getChannelType())) {
            rxHttp.a("channelType", params.getChannelType()).a("anchorId", params.getAnchorId());
        }
        //判断是否使用旧账号注册
        if (oldReg) {
            // With oldReg true, isOldReg is set to the integer 1; with false, the key is absent
            // rather than sent as 0.
            rxHttp.a("isOldReg", 1);
        }
        //注册上报注册过程中的手机型号以及agent
        rxHttp.g("phoneType", AppUtils.getPhoneType());
        // phoneType and agent are set on every call, whatever oldReg and params hold. The agent
        // value comes from the OpenInstallUtils singleton at the moment the request is built.
        rxHttp.g("agent", OpenInstallUtils.getInstance().getAgent());
        return rxHttp.q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    // Same uid conversion and report-then-success order as bindThirdAccount.
                    sendEmulatorReport(userInfo.getNickName(), String.valueOf(userInfo.getUid() == null ? "0" : userInfo.getUid()));
                    callback.onSuccess(userInfo);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for appAuthCodeLogin.
     */
    public static void onAppAuthCodeLoginError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 校验验证码
     */
    public Disposable checkAuthCode(String mobile, String code, String areaNo, ApiCallback<UserInfo> callback) {
        // Verifies a code for the find-password flow. One leading zero is stripped from mobile,
        // which is then sent under the key userName along with code and areaNo. The reply is
        // parsed into UserInfo.
        if (mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }
        return getApi(RxHttp.u(getBaseUrl() + APP_CHECK_AUTH_CODE))
                .a("userName", mobile)
                .a("code", code)
                .a("areaNo", areaNo)
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    callback.onSuccess(userInfo);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for checkAuthCode.
     */
    public static void onCheckAuthCodeError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 重置密码
     */
    public Disposable appFindPassword(String mobile, String pwd, String areaCode, String ticket, ApiCallback<UserInfo> callback) {
        // Five-argument password reset: it strips one leading zero, sends areaNo as well, and is
        // built with RxHttp.v. The four-argument overload below is built with RxHttp.u and sends
        // no areaNo.
        if (mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }
        return getApi(RxHttp.v(getBaseUrl() + APP_FIND_PASSWORD))
                .a("userName", mobile)
                .a("passWord", pwd)
                .a("areaNo", areaCode)
                .a("ticket", ticket)
                .a("type", "android")
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    callback.onSuccess(userInfo);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for the ApiCallback overload of appFindPassword.
     */
    public static void onAppFindPasswordError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 重置密码
     */
    public Disposable appFindPassword(String userName, String pwd, String ticket, LifecycleCallback<UserInfo> callback) {
        // Four-argument overload: userName is sent as given, so no leading zero is removed. The
        // result is delivered through the LifecycleCallback owner chain.
        return getApi(RxHttp.u(getBaseUrl() + APP_FIND_PASSWORD))
                .a("userName", userName)
                .a("passWord", pwd)
                .a("ticket", ticket)
                .a("type", "android")
                .q(UserInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for the LifecycleCallback overload of appFindPassword.
     */
    public static void onAppFindPasswordLifecycleError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Sets a password using a ticket, with the ticket supplied by the caller. The five-argument
     * appSetPassword further down targets APP_FIND_PASSWORDV2 instead and also sends a code and
     * the client type.
     */
    public Disposable appSetPassword(String userName, String password, String ticket, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + APP_SET_PASSWORD))
                .a("userName", userName)
                .a("passWord", password)
                .a("ticket", ticket)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for the four-argument appSetPassword.
     */
    public static void onAppSetPasswordError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Requests the ticket for setting a password with no arguments of its own. The reply is parsed
     * as UserInfo, so the caller reads the ticket from that object.
     */
    public Disposable getSetPasswordTicket(LifecycleCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + APP_SET_PASSWORD_TICKET))
                .q(UserInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getSetPasswordTicket.
     */
    public static void onSetPasswordTicketError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /*************************************用户重设密码********************************************/


    /**
     * v1/user/personal/{userId}
     */
    public Disposable modifyPassoword(String oldPwd, String newPwd, LifecycleCallback<String> callback) {
        // Changes the password by sending oldPwd and newPwd to the personal-data path. The user id
        // comes from BaseHttpApi.getUid() at call time.
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(MODIFY_USER_DATA, "userId", BaseHttpApi.getUid())))
                .a("oldPwd", oldPwd)
                .a("newPwd", newPwd)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for modifyPassoword.
     */
    public static void onModifyPasswordError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Password login. The token is reset, and one leading zero is stripped from phone before the
     * request is built.
     */
    public Disposable appLogin(String phone, String pwd, String areaNo, boolean oldReg, ApiCallback<UserInfo> callback) {
        LoginManager.setToken("");
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        // APP_LOGIN is used here without getBaseUrl(), whereas appAuthCodeLogin prefixes it; the
        // final host depends on what getApi does with a relative path.
        RxHttp rxHttp = getApi(RxHttp.w(APP_LOGIN));
        // isOldReg is included only when oldReg is true, as in appAuthCodeLogin.
        if (oldReg) {
            rxHttp.a("isOldReg", 1);
        }
        //注册上报注册过程中的手机型号
        rxHttp.g("phoneType", AppUtils.getPhoneType());
        // The credential fields are chained after isOldReg and phoneType. type is fixed to
        // android.
        return rxHttp.a("userName", phone)
                .a("passWord", pwd)
                .a("type", "android")
                .a("areaNo", areaNo)
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    // Reports the login to the emulator report, then calls onSuccess, as the other
                    // login paths do.
                    sendEmulatorReport(userInfo.getNickName(), String.valueOf(userInfo.getUid() == null ? "0" : userInfo.getUid()));
                    callback.onSuccess(userInfo);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for appLogin.
     */
    public static void onAppLoginError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Sends the logout request for the current uid from BaseHttpApi.getUid(). The method itself
     * does not change LoginManager state on success or failure.
     */
    public Disposable appLoginOut(ApiCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + USET_LOGOUT))
                .a("userId", BaseHttpApi.getUid())
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    callback.onSuccess(userInfo);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for appLoginOut.
     */
    public static void onAppLogoutError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same logout request as appLoginOut, but the reply is taken as a String and delivered through
     * the LifecycleCallback owner chain.
     */
    public Disposable appLoginOut1(LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + USET_LOGOUT))
                .a("userId", BaseHttpApi.getUid())
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> {
                    callback.onSuccess(s);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for appLoginOut1.
     */
    public static void onAppLogoutLifecycleError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * First registration step: exchanges phone and verification code for a UserTicket. The token
     * is reset and one leading zero is stripped first.
     */
    public Disposable appRegisterTicket(String phone, String authCode, String areaCode, ApiCallback<UserTicket> callback) {
        LoginManager.setToken("");
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        return getApi(RxHttp.w(getBaseUrl() + APP_REGIST_TICKET))
                .a("mobile", phone)
                .a("verifyCode", authCode)
                .a("areaNo", areaCode)
                .q(UserTicket.class)
                .subscribeOn(SchedulersUtils.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userTicker -> {
                    callback.onSuccess(userTicker);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for appRegisterTicket.
     */
    public static void onRegisterTicketError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Second registration step: submits phone, password, nickname and the ticket from the caller.
     */
    public Disposable appRegistDone(String phone, String password, String ticket, String nickName, ApiCallback<UserInfo> callback) {
        LoginManager.setToken("");
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        // A null ticket is replaced by an empty string, so registTicket is present in the request
        // even when no ticket is held.
        if (ticket == null) {
            ticket = "";
        }
        return getApi(RxHttp.w(getBaseUrl() + APP_REGIST_DONE))
                .a("mobile", phone)
                .a("password", password)
                .a("registTicket", ticket)
                .a("nickname", nickName)
                .a("type", "android")
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    callback.onSuccess(userInfo);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for appRegistDone.
     */
    public static void onAppRegistDoneError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Delegates the whole lookup to the anchor-detail provider. This class builds no request and
     * returns no Disposable, so cancellation rests with the provider.
     */
    public void getAnthorDetail(String anthorId, LifecycleCallback callback) {
        // The provider is found through the ARouter path /LIVE/anchor_detail only while the field
        // is null. The cast assumes the route resolves to an IAnchorDetailProvider.
        if (provider == null)
            provider = (IAnchorDetailProvider) ARouter.getInstance().build("/LIVE/anchor_detail").navigation();
        provider.getAnchorDetail(anthorId, callback);
    }

    /**
     * Checks a third-party login code. thirdType is used twice: once formatted into the path and
     * once sent as a field. The reply is parsed into ThirdLoginData, which has the shape
     * bindThirdAccount accepts.
     */
    public Disposable checkThirdCode(String code, String openId, String thirdType, ApiCallback<ThirdLoginData> callback) {
        return getApi(RxHttp.u(getBaseUrl() + String.format(CHECK_THIRD_CODE, thirdType)))
                .a("code", code)
                .a("openId", openId)
                .a("thirdType", thirdType)
                .q(ThirdLoginData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for checkThirdCode.
     */
    public static void onCheckThirdCodeError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Sends a list of anchor ids and returns the raw String reply.
     */
    public Disposable getAnchorDetaiLlist(List<String> anthorId, LifecycleCallback<String> callback) {
        RxHttp http;
        // A null list returns null without calling the callback, so callers must check the result
        // before disposing it.
        if (anthorId == null)
            return null;

        // The body is List.toString(): ids "12" and "34" become the text [12, 34], and an empty
        // list becomes [].
        String jsonArray = anthorId.toString();
        http = getApi(RxHttp.w(GET_ANCHOR_DETAIL_LIST))
                .A(jsonArray);
        return http.n(String.class).as(RxLife.d(callback.getOwner()))
                .b(anchorInfo -> {
                    callback.onSuccess(anchorInfo);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getAnchorDetaiLlist.
     */
    public static void onAnchorDetailListError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Fetches the message-centre list for the given numeric userId and passes the raw String reply
     * to the callback. The path has no base URL prefix.
     */
    public Disposable getUserMessageList(long userId, LifecycleCallback<String> callback) {
        RxHttp http = getApi(RxHttp.u(GET_USER_MESSAGE_LIST));
        http.a("userId", userId);
        return http.n(String.class).as(RxLife.d(callback.getOwner()))
                .b(messagerBean -> {
                    callback.onSuccess(messagerBean);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserMessageList.
     */
    public static void onUserMessageListError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Deletes one message by id and returns the raw String reply.
     */
    public Disposable userMessageDelete(long id, LifecycleCallback<String> callback) {
        RxHttp http = getApi(RxHttp.u(USER_MESSAGE_DELETE));
        http.a("id", id);
        return http.n(String.class).as(RxLife.d(callback.getOwner()))
                .b(messagerBean -> {
                    callback.onSuccess(messagerBean);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for userMessageDelete.
     */
    public static void onUserMessageDeleteError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Fetches messages of one type for a user. The result is parsed into a String, whereas the
     * neighbouring message methods are built with n.
     */
    public Disposable userMessageTypeList(int type, long userId, LifecycleCallback<String> callback) {
        RxHttp http = getApi(RxHttp.u(USER_MESSAGE_TYPE_LIST));
        http.a("type", type);
        http.a("userId", userId);
        return http.q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for userMessageTypeList.
     */
    public static void onUserMessageTypeListError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Marks messages of the given messageType as read and returns the raw reply.
     */
    public Disposable userMessageRead(int messageType, LifecycleCallback<String> callback) {
        RxHttp http = getApi(RxHttp.u(USER_MESSAGE_READ));
        http.a("messageType", messageType);
        return http.n(String.class).as(RxLife.d(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for userMessageRead.
     */
    public static void onUserMessageReadError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Asks whether unread messages exist. The answer is parsed as an Integer and passed on
     * unchanged, so callers interpret the number themselves.
     */
    public Disposable userMessageFindHas(LifecycleCallback<Integer> callback) {
        RxHttp http = getApi(RxHttp.u(USER_MESSAGE_FIND_HAS));
        return http.q(Integer.class).as(RxLife.d(callback.getOwner()))
                .b(hasRead -> {
                    callback.onSuccess(hasRead);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for userMessageFindHas.
     */
    public static void onUserMessageFindHasError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Updates the anchor's room description through the live base URL. The notice text is sent
     * under the key roomDesc.
     */
    public Disposable updateAnthorNotice(String notice, LifecycleCallback<String> callback) {
        RxHttp http = getApi(RxHttp.u(getLiveBaseUrl() + MODIFY_ANTHOR_NOTICE));
        http.a("roomDesc", notice);
        return http.q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for updateAnthorNotice.
     */
    public static void onUpdateAnchorNoticeError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 修改用户資料
     */
    public Disposable updateUserData(Map<String, String> params, LifecycleCallback<String> callback) {
        // Every entry in params is handed to the builder as a whole, and the userId in the path
        // comes from LoginManager.getUserId() rather than getUid().
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + fillQuery(MODIFY_USER_DATA, "userId", LoginManager.getUserId())))
                .c(params);
        return rxHttp.q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for updateUserData.
     */
    public static void onUpdateUserDataError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /*************************************上传图片********************************************/

    /**
     * 刷新本地用户信息
     */
    public void updateUserInfo() {
        // Refreshes the locally stored profile. It returns at once when no profile is held, so it
        // never fetches for a signed-out user.
        if (LoginManager.getUserInfo() == null)
            return;
        // The user id is filled into MOCK_GET_USER_INFO from getUid().
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", getUid())));
        // No schedulers are set and the Disposable is dropped, so the refresh cannot be cancelled,
        // and saveUserInfo or logout runs on whatever thread delivers the reply.
        rxHttp.q(UserInfo.class)
                .subscribe(info -> {
                    // A null reply is ignored, leaving the stored profile as it was.
                    if (info != null)
                        LoginManager.saveUserInfo(info);
                }, (OnError) error -> {
                    // 登录失效时退出登录
                    if (error.getErrorCode() == 112003 || error.getErrorCode() == 401) {
                        // Only error codes 112003 and 401 trigger LoginManager.logout(); any other
                        // failure leaves the session in place.
                        LoginManager.logout();
                    }
                });
    }

    /**
     * Static version of updateUserInfo's error branch: it applies the same 112003 and 401 check
     * and logs out only on those two codes.
     */
    public static void onUpdateUserInfoError(ErrorInfo error) {
        if (error.getErrorCode() == 112003 || error.getErrorCode() == 401) {
            LoginManager.logout();
        }
    }

    /**
     * 上传头像
     */
    public Disposable uploadFile(File file, String type, LifecycleCallback<FileDataBean> callback) {
        // Uploads a file through the separate upload API and base URL. The current time in
        // milliseconds is appended as _tt, so a call at millisecond 12345 targets ...?_tt=12345.
        // The uid comes from LoginManager.getUserId() and the reply is parsed into FileDataBean.
        RxHttp rxHttp = getUploadApi(RxHttp.v(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .f("file", file)
                .a("uid", LoginManager.getUserId())
                .a("type", type);
        return rxHttp
                .q(FileDataBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for uploadFile.
     */
    public static void onUploadFileError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 系统消息列表V1
     */
    public Disposable getSystemMessageList(int current, LifecycleCallback<UserMessagerBean> callback) {
        // Pages through the system message list; current is the page number passed by the caller.
        RxHttp rxHttp = getApi(RxHttp.u(GET_SYSTEM_MSG_LIST));
        // The page size is fixed at 15 here; callers cannot change it.
        rxHttp.a("current", current)
                .a("size", 15);
        return rxHttp
                .q(UserMessagerBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getSystemMessageList.
     */
    public static void onSystemMessageListError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 更新用户資料
     */
    public Disposable updateUserDataNew(String phone, String code, String areaNo, LifecycleCallback<String> callback) {
        // Changes the bound mobile number. One leading zero is stripped, then mobile, code and
        // areaNo are sent to MODIFY_USER_DATA_NEW, a path with no {userId} segment.
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        RxHttp rxHttp = getApi(RxHttp.w(getBaseUrl() + MODIFY_USER_DATA_NEW))
                .a("mobile", phone)
                .a("code", code)
                .a("areaNo", areaNo);
        return rxHttp.q(String.class).as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for updateUserDataNew.
     */
    public static void onUpdateUserDataNewError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 获取分类
     */
    public Disposable getCatalogList(LifecycleCallback<CatalogListBean> callback) {
        // Fetches the feedback catalog list with no parameters and parses it into CatalogListBean.
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + GET_CATALOG_LIST));
        return rxHttp.q(CatalogListBean.class).as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getCatalogList.
     */
    public static void onCatalogListError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 获取邀请人／佣金信息
     */
    public Disposable getAccount(ApiCallback<InviteBean> callback) {
        // The commission and invite summary is requested for LoginManager.getUserId(), read once
        // when the request is built.
        long userId = LoginManager.getUserId();
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + GET_ACCOUNT));
        rxHttp.a("userId", userId);
        return rxHttp.q(InviteBean.class).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    callback.onSuccess(info);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getAccount.
     */
    public static void onAccountError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 获取邀请人记录
     */
    public Disposable getInviteRecord(int pageSize, int pageNum, ApiCallback<VisitorRecord> callback) {
        // Paged invite records for the current user. pageSize and pageNum are passed through
        // unchecked, so zero or negative values reach the server as they are.
        long userId = LoginManager.getUserId();
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + GET_INVITE_RECORD));
        rxHttp.a("userId", userId)
                .a("pageSize", pageSize)
                .a("pageNum", pageNum);
        return rxHttp.q(VisitorRecord.class).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    callback.onSuccess(info);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getInviteRecord.
     */
    public static void onInviteRecordError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 提现记录
     */
    public Disposable getRemittanceRecord(int pageSize, int pageNum, LifecycleCallback<RemittanceRecord> callback) {
        // Paged remittance records for the current user, built with RxHttp.w, unlike the invite
        // records built with RxHttp.u.
        long userId = LoginManager.getUserId();
        RxHttp rxHttp = getApi(RxHttp.w(getBaseUrl() + GET_REMITTANCE_RECORD));
        rxHttp.a("userId", userId)
                .a("pageSize", pageSize)
                .a("pageNum", pageNum);
        return rxHttp.q(RemittanceRecord.class).as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getRemittanceRecord.
     */
    public static void onRemittanceRecordError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 活动规则
     */
    public Disposable getActRule(LifecycleCallback<ActRule> callback) {
        // The activity-rule path is an inline literal rather than one of the constants above, and
        // it is not listed in getApiMap.
        RxHttp http;
        http = getApi(RxHttp.u(getBaseUrl() + "/qiutx-usercenter/activity/v1/get/rule"));
        return http.q(ActRule.class).as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getActRule.
     */
    public static void onActRuleError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 账户金额
     */
    public Disposable getCurAmount(ApiCallback<Amount> callback) {
        // Fetches the current wallet amount with no parameters and delivers it as an Amount.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + GET_CUR_AMOUNT));
        return http.q(Amount.class).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    callback.onSuccess(info);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getCurAmount.
     */
    public static void onCurAmountError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 提现
     */
    public Disposable postDrawMoney(String account, String money, int type, LifecycleCallback<String> callback) {
        // Withdraws money. money is a String sent unchanged, while type is an int; the user id is
        // read from LoginManager.
        long userId = LoginManager.getUserId();
        RxHttp http = getApi(RxHttp.w(getBaseUrl() + POST_DRAW_MONEY_V2));
        http.a("userId", userId)
                .a("account", account)
                .a("money", money)
                .a("type", type);
        return http.q(String.class).as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for postDrawMoney.
     */
    public static void onPostDrawMoneyError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 充值
     */
    public Disposable recharge(String chanelId, int amount, String subject, String openId, ApiCallback<RechargeEntity> callback) {
        // amount is multiplied by 100 before sending: 12 becomes 1200. The product is an int, so
        // any amount above 21474836 overflows and wraps. Currency is fixed to cny, and openId
        // travels under the key body.
        RxHttp http = getApi(RxHttp.w(getBaseUrl() + POST_PAY_RECHARGE))
                .a("channelId", chanelId)
                .a("amount", amount * 100)
                .a("subject", subject)
                .a("userId", LoginManager.getUserId())
                .a("body", openId)
                .a("currency", "cny");
        return http.o(RechargeEntity.class).subscribeOn(SchedulersUtils.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(info -> {
            callback.onSuccess(info);
        }, (OnError) error -> {
            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
        });
    }

    /**
     * Failure forwarder for recharge.
     */
    public static void onRechargeError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 查询充值结果
     */
    public Disposable queryOrder(String orderId, ApiCallback<OrderEntity> callback) {
        // Looks up a payment order by the id given under payOrderId. The same key is used by
        // closeOrder and payingOrder, so one order id from the caller serves all three.
        RxHttp http = getApi(RxHttp.w(getBaseUrl() + POST_PAY_QUERY_ORDER))
                .a("payOrderId", orderId);
        return http.o(OrderEntity.class).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    callback.onSuccess(info);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for queryOrder.
     */
    public static void onQueryOrderError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 关闭订单
     */
    public Disposable closeOrder(String orderId, ApiCallback<OrderCloseEntity> callback) {
        // Closes a payment order; the result is parsed into OrderCloseEntity.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + GET_PAY_CLOSE_ORDER))
                .a("payOrderId", orderId);
        return http.o(OrderCloseEntity.class).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    callback.onSuccess(info);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for closeOrder.
     */
    public static void onCloseOrderError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 重置订单状态
     */
    public Disposable payingOrder(String orderId, ApiCallback<OrderCloseEntity> callback) {
        // Resets an order's status. It is the only request in this class built with RxHttp.x, and
        // it parses into the same OrderCloseEntity as closeOrder.
        RxHttp http = getApi(RxHttp.x(getBaseUrl() + PUT_PAY_PAYING_ORDER))
                .a("payOrderId", orderId);
        return http.o(OrderCloseEntity.class).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    callback.onSuccess(info);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for payingOrder.
     */
    public static void onPayingOrderError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * (新增用户反馈)
     */
    public Disposable sendReportDetails(SendReportBean sendReportBean, LifecycleCallback<String> callback) {
        // Turns the report bean into a JSON string and sends it as the request body.
        String json = "";
        if (TextUtils.isEmpty(json)) {
            try {
                // The Gson output is parsed back into a JSONObject and printed again, so a string
                // that org.json cannot parse lands in the catch block.
                Gson gson = new Gson();
                String r = gson.toJson(sendReportBean);
                JSONObject jsonObject = new JSONObject(r);
                json = jsonObject.toString();
            } catch (Exception e) {
                // On any exception the stack trace is printed and json keeps its initial value,
                // which is still sent.
                e.printStackTrace();
            }
        }
        RxHttp http = getApi(RxHttp.w(getBaseUrl() + SEND_FEEDBACK_SAVE))
                .A(json);
        return http.q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for sendReportDetails.
     */
    public static void onSendReportDetailsError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * (请求用户头像列表)
     */
    public Disposable getUserIconList(LifecycleCallback<List<String>> callback) {
        // Fetches the default avatar list as a List of String.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_ICON_LIST));
        return http.r(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(list -> {
                    callback.onSuccess(list);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserIconList.
     */
    public static void onUserIconListError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * (消息列表)
     */
    public Disposable getMySystemMessageList(ApiCallback<String> callback) {
        // Fetches the newer message list and delivers the raw String reply on the main thread.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_SYSTEM_MESSAGE));
        return http.n(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getMySystemMessageList.
     */
    public static void onMySystemMessageListError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * (消息文章点赞列表)
     */
    public Disposable getLikeMe(Map<String, String> mParts, boolean isCommon, ApiCallback<MessageInfo> callback) {
        // isCommon selects the path: true requests the like list (USER_GET_LIKE_ME), false the
        // comment-and-reply list. Both replies are parsed into MessageInfo with the caller's
        // parameter map.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + (isCommon ? USER_GET_LIKE_ME : USER_COMMENTANDREPLY)))
                .c(mParts);
        return http.q(MessageInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getLikeMe.
     */
    public static void onLikeMeError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 设置信息列表已读
     */
    public Disposable updateMessageRead(ApiCallback<String> callback) {
        // Marks the news messages as read with no parameters; the reply is a String.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_NEWS_UPDATEREAD));
        return http.q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for updateMessageRead.
     */
    public static void onUpdateMessageReadError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 获取未读消息数
     */
    public Disposable getUnreadMessageCount(ApiCallback<Integer> callback) {
        // Reads the unread news count as an Integer.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_NEWS_UNREAD));
        return http.q(Integer.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unreadCount -> {
                    callback.onSuccess(unreadCount);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUnreadMessageCount.
     */
    public static void onUnreadMessageCountError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 判断用户是否存在冻结状态
     */
    public Disposable judgeUserFreeze(ApiCallback<Boolean> callback) {
        // Asks whether the user is frozen; the reply is parsed as Boolean and passed on unchanged.
        RxHttp http = getApi(RxHttp.v(getBaseUrl() + USER_FREEZE_STATE_URL));
        return http.q(Boolean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(freezeStatus -> {
                    callback.onSuccess(freezeStatus);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for judgeUserFreeze.
     */
    public static void onJudgeUserFreezeError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 消息活动列表
     */
    public Disposable getUserActiveList(Map<String, String> mParts, ApiCallback<List<CommonBannerInfo>> callback) {
        // Fetches activity banners using the caller's parameter map and parses a list of
        // CommonBannerInfo.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_ACTIVE_LIST))
                .c(mParts);
        return http.r(CommonBannerInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserActiveList.
     */
    public static void onUserActiveListError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 用户相关信息
     */
    public Disposable getUserDetailInfo(Long userIds, ApiCallback<UserDetailInfo> callback) {
        // Goes through getInfoApi rather than getApi, with the id appended to the path, so 1001
        // targets .../userdetail/1001.
        RxHttp http = getInfoApi(RxHttp.u(INFO_USER_RELATED_COUNT + userIds));
        return http.q(UserDetailInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    callback.onSuccess(info);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserDetailInfo.
     */
    public static void onUserDetailInfoError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 直播间详情
     */
    public Disposable getLiveDetailV2(String anchorId, Long currentUserId, LifecycleCallback<LiveDetailEntityV2> callback) {
        // Live-room detail. The query map is built from up to three values: anchorId always, plus
        // currentUserId and userId when they exist.
        Map<String, String> mParts = new HashMap<>();
        mParts.put("anchorId", anchorId);
        if (currentUserId != null) {
            // A non-null currentUserId is turned into text by concatenation, so 42 becomes "42"; a
            // null one leaves the key out.
            mParts.put("currentUserId", "" + currentUserId);
        }
        // userId is added only when logged in and the stored uid is non-null. It is taken from
        // LoginManager's profile rather than from currentUserId, so both can be present.
        if (LoginManager.isLogin()) {
            Long uid = LoginManager.getUserInfo().getUid();
            if (uid != null) {
                mParts.put("userId", "" + uid);
            }
        }
        RxHttp http = getApi(RxHttp.u(getLiveBaseUrl() + LIVE_DETAIL_V2))
                .c(mParts);
        return http.q(LiveDetailEntityV2.class)
                .as(RxLife.d(callback.getOwner()))
                .b(info -> {
                    callback.onSuccess(info);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getLiveDetailV2.
     */
    public static void onLiveDetailV2Error(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 模拟器上报
     */
    private void sendEmulatorReport(String nickname, String uid) {
        // Does nothing unless DebugUtils.isEmulator is set; otherwise no request is made and
        // nothing is logged.
        if (DebugUtils.isEmulator) {
            // The report carries the device id from AppUtils, plus the nickname and the uid text
            // prepared by the login caller ("0" when the uid was null).
            Map<String, Object> mPards = new HashMap<>();
            mPards.put("deviceId", AppUtils.getDeviceId());
            mPards.put("nickname", nickname);
            mPards.put("userId", uid);
            Log.d("EmulatorReport", "开始上报模拟器设备");
            RxHttp http = getApi(RxHttp.w(getBaseUrl() + EMULATOR_REPORT))
                    .c(mPards);
            // The reply is parsed as a list of CommonBannerInfo but only logged. The subscription
            // is not returned, so callers of the login methods cannot cancel it.
            http.r(CommonBannerInfo.class)
                    .subscribeOn(SchedulersUtils.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // Success and failure are only written to the EmulatorReport log tag and
                        // never reach the login callback.
                        Log.d("EmulatorReport", "登陆时开始上报模拟器设备");
                    }, (OnError) error -> {
                        // Failure only adds the error message to the log line; the login that
                        // triggered the report is unaffected.
                        Log.d("EmulatorReport", "登陆时上报模拟器信息失败" + error.getErrorMsg());
                    });
        }

    }

    /***********
     * 提现钱包
     *****************/
    public Disposable getConsumerPurseData(ApiCallback<PurseData> apiCallback) {
        // Fetches wallet details before a withdrawal. The lambda parameter shares the name of the
        // PurseData class but is just the parsed instance.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + WITHDRAWAL_PURSE_URL));
        return http.q(PurseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PurseData -> {
                    apiCallback.onSuccess(PurseData);
                }, (OnError) error -> {
                    apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getConsumerPurseData.
     */
    public static void onConsumerPurseDataError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 提现至银行卡
     */
    public Disposable withdrawalData(int BankType, String payPassword, String amount, String account, String code,
                                     ApiCallback<WithdrawalData> apiCallback) {
        // Withdraws to a bank card. Account, amount, bank type, pay password and SMS code are sent
        // as given; amount stays a String with no conversion.
        RxHttp http = getApi(RxHttp.w(getBaseUrl() + WITHDRAWAL_CASH_URL));
        http.a("account", account);
        http.a("amount", amount);
        http.a("bankType", BankType);
        http.a("password", payPassword);
        http.a("code", code);
        return http.q(WithdrawalData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(withdrawalData -> {
                    apiCallback.onSuccess(withdrawalData);
                }, (OnError) error -> {
                    apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for withdrawalData.
     */
    public static void onWithdrawalDataError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * 用验证码更改支付密码
     */
    public Disposable amendPassword(String oldPayPassword, String newPayPassword, String code, LifecycleCallback<String> callback) {
        // Changes the pay password. It sends the old and new passwords together with the SMS code,
        // and the reply is a String.
        RxHttp http = getApi(RxHttp.w(getBaseUrl() + WITHDRAWAL_AMEND_PAY_PASSWORD_URL));
        http.a("code", code);
        http.a("newPassword", newPayPassword);
        http.a("password", oldPayPassword);
        return http.q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(value -> {
                    callback.onSuccess(value);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for amendPassword.
     */
    public static void onAmendPasswordError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * 获取银行卡信息
     */
    public Disposable getWithdrawalAccountList(int bankType, ApiCallback<List<WithdrawalAccount>> callback) {
        // Lists withdrawal accounts filtered by bankType and parses a list of WithdrawalAccount.
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + WITHDRAWAL_BANK_LIST))
                .a("bankType", bankType);
        return rxHttp.r(WithdrawalAccount.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountList -> {
                    callback.onSuccess(accountList);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * Failure forwarder for getWithdrawalAccountList.
     */
    public static void onWithdrawalAccountListError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * 绑定银行卡
     */
    public Disposable postWithdrawalAccountBind(WithdrawalAccountReqBody reqBody, ApiCallback<String> callback) {
        // The request body is built by Gson from reqBody. A null reqBody serializes to the text
        // null, which would then be sent.
        Gson gson = new Gson();
        String json = gson.toJson(reqBody);
        RxHttp rxHttp = getApi(RxHttp.w(getBaseUrl() + WITHDRAWAL_BANK_BIND))
                .A(json);
        return rxHttp.q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for postWithdrawalAccountBind.
     */
    public static void onWithdrawalAccountBindError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 查询提现信息二代
     */
    public Disposable queryWithdrawInfo(ApiCallback<WithdrawInfoBean> callback) {
        // Fetches the newer withdrawal info with no parameters, built with RxHttp.w.
        RxHttp rxHttp = getApi(RxHttp.w(getBaseUrl() + USER_WITHDRAW_QUERYWITHDRAWINFO));
        return rxHttp.q(WithdrawInfoBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    callback.onSuccess(bean);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for queryWithdrawInfo.
     */
    public static void onQueryWithdrawInfoError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Failure forwarder written for postWithdrawalAccountUnbind, which follows.
     */
    public static void onWithdrawalAccountUnbindError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * 解绑的银联卡
     */
    public Disposable postWithdrawalAccountUnbind(WithdrawalAccountReqBody reqBody, ApiCallback<String> callback) {

        // Same Gson body as the bind request, sent to the unbind path instead.
        Gson gson = new Gson();
        String json = gson.toJson(reqBody);
        RxHttp rxHttp = getApi(RxHttp.w(getBaseUrl() + WITHDRAWAL_BANK_UN_BIND))
                .A(json);
        return rxHttp.q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * 设置支付密码
     */
    public Disposable setPayPassword(String payPassword, String mobileCode, ApiCallback<String> callback) {
        // Sets the pay password for the first time, using an SMS code; amendPassword is the
        // variant that also takes the old password.
        RxHttp http = getApi(RxHttp.w(getBaseUrl() + WITHDRAWAL_SET_PAY_PASSWORD_URL));
        http.a("code", mobileCode);
        http.a("password", payPassword);
        return http.q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for setPayPassword.
     */
    public static void onSetPayPasswordError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Reads config entries into a list of ConfigData.
     */
    public Disposable getContractQq(int type, ApiCallback<List<ConfigData>> callback) {
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + GET_LIVE_CONTRACT_QQ));
        // A type of 0 omits the type key entirely; any other value, negatives included, is sent.
        if (type != 0)
            rxHttp.a("type", type);
        // groupKey is fixed to 1 on every call.
        return rxHttp.a("groupKey", 1)
                .r(ConfigData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    callback.onSuccess(info);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getContractQq.
     */
    public static void onContractQqError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**************Third***********************/
    public Disposable attentionAuthor(String authorId, ApiCallback<AttentionResult> callback) {
        // Follows an author. The id is formatted into THIRD_ATTENTION, so authorId 88 gives
        // /qiutx-news/app/post/attention/88, with no base URL prefix. follow4H5 uses the same path
        // but delivers a String through the lifecycle chain.
        RxHttp http = getApi(RxHttp.v(String.format(THIRD_ATTENTION, authorId)));
        return http.q(AttentionResult.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f -> {
                    callback.onSuccess(f);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for attentionAuthor.
     */
    public static void onAttentionAuthorError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same follow request as attentionAuthor, with the raw String reply handed to a
     * LifecycleCallback.
     */
    public Disposable follow4H5(String authorId, LifecycleCallback<String> callback) {
        RxHttp http = getApi(RxHttp.v(String.format(THIRD_ATTENTION, authorId)));
        return http.q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(f -> {
                    callback.onSuccess(f);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * Failure forwarder for follow4H5.
     */
    public static void onFollow4H5Error(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Pages a user's fans. targetUserId is sent under userId and the reply is the raw String.
     */
    public Disposable getFansList(String targetUserId, int pageNum, int pageSize, ApiCallback<String> callback) {
        RxHttp http = getApi(RxHttp.u(URL_FANS_LIST));
        http.a("userId", targetUserId).a("pageNum", pageNum).a("pageSize", pageSize);
        return http.q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f -> {
                    callback.onSuccess(f);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getFansList.
     */
    public static void onFansListError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Unfollows through THIRD_ATTENTION_CANCEL; authorId 88 gives .../attention/88/cancel, and the
     * reply is a String delivered through the lifecycle chain.
     */
    public Disposable unFollow4H5(String authorId, LifecycleCallback<String> callback) {
        RxHttp http = getApi(RxHttp.v(String.format(THIRD_ATTENTION_CANCEL, authorId)));
        return http.q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(f -> {
                    callback.onSuccess(f);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for unFollow4H5.
     */
    public static void onUnFollow4H5Error(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same unfollow path as unFollow4H5, with the reply parsed into AttentionResult on the
     * ApiCallback chain.
     */
    public Disposable attentionAuthorCancel(String authorId, ApiCallback<AttentionResult> callback) {
        RxHttp http = getApi(RxHttp.v(String.format(THIRD_ATTENTION_CANCEL, authorId)));
        return http.q(AttentionResult.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f -> {
                    callback.onSuccess(f);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for attentionAuthorCancel.
     */
    public static void onAttentionAuthorCancelError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 首页评论列表
     */
    public Disposable getUserHomeComment(Map<String, String> mParts, ApiCallback<MessageInfo> callback) {
        // Fetches the user's own comments and replies with the caller's parameter map, parsed into
        // the same MessageInfo as getLikeMe.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_HOME_COMMENT))
                .c(mParts);
        return http.q(MessageInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserHomeComment.
     */
    public static void onUserHomeCommentError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 查询用户信息
     */
    public Disposable getUserInfo(ApiCallback<UserInfo> callback) {
        // Fetches the current user's profile on the ApiCallback chain. Unlike updateUserInfo, it
        // neither stores the result nor logs out on failure.
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", getUid())));
        return rxHttp.q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    callback.onSuccess(userInfo);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserInfo.
     */
    public static void onUserInfoError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 查询用户信息
     */
    public Disposable getUserInfoByUid(long uid, LifecycleCallback<UserInfo> callback) {
        // Fetches any user's profile by the given uid, through the lifecycle chain.
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", uid)));
        return rxHttp.q(UserInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserInfoByUid.
     */
    public static void onUserInfoByUidError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 获取用户身份
     */
    public Disposable getUserIdentity(long userIds, ApiCallback<PersonalInfo> callback) {
        // Appends the long id to USER_IDENTITY after getBaseUrl(), so 77 targets
        // .../author/space/77.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_IDENTITY + userIds));
        return http.q(PersonalInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    callback.onSuccess(info);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * Failure forwarder for getUserIdentity.
     */
    public static void onUserIdentityError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 用户钱包流水
     */
    public Disposable getWalletFlow(int year, int month, String pageNum, String pageSize, ApiCallback<WalletFlowV1> callback) {
        // year and month are ints, while pageNum and pageSize arrive as Strings. userId is always
        // taken from getUidStr().
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + GET_WALLET_SPEND))
                .a("year", year)
                .a("month", month)
                .a("pageNum", pageNum)
                .a("pageSize", pageSize)
                .a("userId", getUidStr());
        return http.q(WalletFlowV1.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for the explicit-argument getWalletFlow.
     */
    public static void onWalletFlowError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 用户钱包流水
     */
    public Disposable getWalletFlow(Map<String, String> mParts, ApiCallback<WallSpendData> callback) {
        // The caller's map goes in first and userId from getUidStr() is set after it; the reply is
        // parsed into WallSpendData.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + GET_WALLET_SPEND))
                .c(mParts)
                .a("userId", getUidStr());
        return http.q(WallSpendData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for the map-based getWalletFlow.
     */
    public static void onWalletSpendFlowError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 充值记录
     */
    public Disposable getWallRecharge(Map<String, String> mParts, ApiCallback<WallRechargeData> callback) {
        // Recharge records: the caller's map plus userId from getUidStr(), parsed into
        // WallRechargeData.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + GET_WALLET_RECHARGE))
                .c(mParts)
                .a("userId", getUidStr());
        return http.q(WallRechargeData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getWallRecharge.
     */
    public static void onWallRechargeError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 流水详情
     */
    public Disposable getWalletDetail(long flowId, ApiCallback<WalletRecordDetail> callback) {
        // Fetches one flow record by its numeric flowId.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + GET_WALLET_QUERY_DETAIL))
                .a("flowId", flowId);
        return http.q(WalletRecordDetail.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getWalletDetail.
     */
    public static void onWalletDetailError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 充值类型
     */
    public Disposable getWalletList(ApiCallback<List<WalletTabList>> callback) {
        // Fetches the available recharge channel tabs as a list of WalletTabList.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + GET_WALLET_LIST));
        return http.r(WalletTabList.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getWalletList.
     */
    public static void onWalletListError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 提现
     */
    public Disposable getWithdraw(ApiCallback<String> callback, String amount, String strName) {
        // The callback is the first parameter here, unlike the other methods. The three values are
        // gathered into a map with userId from getUidStr().
        Map<String, String> mPart = new HashMap<>();
        mPart.put("amount", amount);
        mPart.put("nickname", strName);
        mPart.put("userId", getUidStr());
        RxHttp http = getApi(RxHttp.w(getBaseUrl() + USER_WITHDRAW)).c(mPart);
        return http.q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getWithdraw.
     */
    public static void onWithdrawError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * withdrawList 提现流水
     **/
    public Disposable getWithdrawList(Map<String, String> mPart, ApiCallback<WithdrawListBean> callback) {
        // The caller's map is handed over first and then userId from getUidStr(), mirroring the
        // map-based wallet methods.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_WITHDRAWLIST));
        http.c(mPart);
        http.a("userId", getUidStr());
        return http.q(WithdrawListBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    callback.onSuccess(bean);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getWithdrawList.
     */
    public static void onWithdrawListError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * 用户主播身分等级
     */
    public Disposable getUserAnchor(LifecycleCallback<UserAnchor> callback) {
        // Fetches the anchor level for getUid(), passed as the userId value.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_ANCHOR));
        http.a("userId", getUid());
        return http.q(UserAnchor.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userAnchor -> {
                    callback.onSuccess(userAnchor);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserAnchor.
     */
    public static void onUserAnchorError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 头像是否可以编辑
     */
    public Disposable getUserAddress(LifecycleCallback<String> callback) {
        // Despite its name, it targets GET_USER_AVATAR; the user id comes from
        // BaseHttpApi.loadUserId() and the raw String reply goes to the callback.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + GET_USER_AVATAR));
        http.a("userId", BaseHttpApi.loadUserId());
        return http.q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userAvaterStr -> {
                    callback.onSuccess(userAvaterStr);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserAddress.
     */
    public static void onUserAddressError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Failure forwarder for getUserNameStatus, which follows.
     */
    public static void onUserNameStatusError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    //用户名修改状态
    public Disposable getUserNameStatus(LifecycleCallback<UserNameAlterData> callback) {
        // Requests the same user-info path as getUserInfo but parses it into UserNameAlterData.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", getUid())));
        return http.q(UserNameAlterData.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userAvaterStr -> {
                    callback.onSuccess(userAvaterStr);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * 用户富豪等级
     */
    public Disposable getUserWealth(LifecycleCallback<UserWealth> callback) {
        // Fetches the wealth level with no parameters, through the lifecycle chain.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_WEALTH));
        return http.q(UserWealth.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userWealth -> {
                    callback.onSuccess(userWealth);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserWealth.
     */
    public static void onUserWealthError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 是否支持充值
     */
    public Disposable getPaySwichInfo(ApiCallback<Boolean> callback) {
        // Asks whether recharging is enabled. The path is an inline literal, and the Boolean reply
        // is passed through unchanged.
        RxHttp http = getApi(RxHttp.v(getBaseUrl() + "/qiutx-usercenter/get/user/recharge/open"));
        return http.q(Boolean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    callback.onSuccess(aBoolean);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getPaySwichInfo.
     */
    public static void onPaySwitchInfoError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * 银行卡列表
     */
    public Disposable getRankCardList(int card, ApiCallback<List<String>> callback) {
        // Lists bound cards for a bank type; card is sent under bankType, and the reply is a list
        // of String.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + WITHDRAWAL_BIND_BANK_LIST));
        http.a("bankType", card);
        return http.r(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getRankCardList.
     */
    public static void onRankCardListError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 用户关注列表
     */
    public Disposable getUserAttentionList(Map<String, String> mParts, ApiCallback<AttentionResponseData> callback) {
        // Fetches the user's follow list with the caller's parameter map, parsed into
        // AttentionResponseData.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + USER_ATTENTION_LIST))
                .c(mParts);
        return http.q(AttentionResponseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getUserAttentionList.
     */
    public static void onUserAttentionListError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 用户主页信息
     */
    public Disposable getHomePagePersonalPersonInfo(String targetUserId, ApiCallback<PersonalInfo> callback) {
        // Uses USER_IDENTITY_SPACE with no base URL and a String id, so "77" targets
        // /qiutx-news/app/post/author/space/77.
        RxHttp http = getApi(RxHttp.u(USER_IDENTITY_SPACE + targetUserId));
        return http.q(PersonalInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getHomePagePersonalPersonInfo.
     */
    public static void onPersonalPersonInfoError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Logs an agent-log failure to Logan in the same format as upAgentCode's inline error branch.
     */
    public static void onUpAgentCodeError(ErrorInfo error) {
        Logan.log("代理访问记录  :" + error.getErrorMsg() + "---" + error.getErrorCode());
    }

    /**
     * CheckResult is suppressed because the Disposable from subscribe is discarded, so this
     * request cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    public void upAgentCode() {
        // accessType is fixed at 3, the device id comes from AppUtils, and the agent from
        // OpenInstallUtils, all read when the request is built.
        RxHttp rxHttp = getApi(RxHttp.w(getBaseUrl() + POST_AGENT_LOG))
                .a("accessType", 3)
                .a("deviceId", AppUtils.getDeviceId())
                .g("agent", OpenInstallUtils.getInstance().getAgent());
        // No schedulers are set, so the Logan calls run on whichever thread delivers the reply.
        // The success line includes the content twice around the label.
        rxHttp.q(String.class).subscribe(content -> {
            Logan.log(content + "代理访问记录:" + content);
        }, (OnError) error -> {
            Logan.log("代理访问记录  :" + error.getErrorMsg() + "---" + error.getErrorCode());
        });
    }


    public void sendDeviceReport(DeviceEntity entity, ApiCallback<String> callback) {

    }


    /**
     * Writes the failure message to the EmulatorReport log tag, matching sendEmulatorReport's
     * inline error branch.
     */
    public static void onEmulatorReportError(ErrorInfo error) {
        Log.d("EmulatorReport", "登陆时上报模拟器信息失败" + error.getErrorMsg());
    }

    /**
     * 推广注册渠道统计
     */
    public Disposable postChannelNum(String channelNum, String userName, String deviceId) {
        // Reports a registration channel. userName is sent under the key userId, and channelType
        // is fixed to ANDROID.
        RxHttp http = getApi(RxHttp.w(getBaseUrl() + POST_CHANNEL_NUM))
                .a("channelNumber", channelNum)
                .a("channelType", "ANDROID")
                .a("userId", userName)
                .a("deviceId", deviceId);
        // No schedulers are set and success is ignored; errors are routed to onPostChannelNumError
        // via a method reference.
        return http.q(String.class)
                .subscribe(list -> {
                }, (OnError) UserHttpApi::onPostChannelNumError);
    }

    public static void onPostChannelNumError(ErrorInfo error) {
    }

    /**
     * Failure forwarder for unregister.
     */
    public static void onUnregisterError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /****注销账户****/

    public Disposable unregister(String code, String type, ApiCallback<String> callback) {
        // Deletes the account using a code and type supplied by the caller, delivering the String
        // reply on the main thread.
        RxHttp http = getApi(RxHttp.u(getBaseUrl() + APP_USER_UNREGISTER))
                .a("code", code)
                .a("type", type);
        return http.q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Ticket request using the v2 path, otherwise identical to getSetPasswordTicket.
     */
    public Disposable getSetPasswordTicketV2(LifecycleCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + APP_SET_PASSWORD_TICKET_V2))
                .q(UserInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for getSetPasswordTicketV2.
     */
    public static void onSetPasswordTicketV2Error(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Overload told apart by the extra code argument: it targets APP_FIND_PASSWORDV2, and type
     * comes from AppUtils.getClientType() rather than the fixed android value.
     */
    public Disposable appSetPassword(String userName, String password, String ticket, String code, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + APP_FIND_PASSWORDV2))
                .a("userName", userName)
                .a("passWord", password)
                .a("ticket", ticket)
                .a("code", code)
                .a("type", AppUtils.getClientType())
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                }, error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Failure forwarder for the five-argument appSetPassword.
     */
    public static void onAppSetPasswordV2Error(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

}
