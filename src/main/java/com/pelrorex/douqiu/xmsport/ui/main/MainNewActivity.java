/*
 * Hosts the app's main screen: a bottom tab selector over a view pager whose pages are fragments
 * chosen by the menu config, plus skin, status-bar and special-skin layout handling. During setup,
 * settingSkin calls getTabs to build the tab list and fragmentList together, initViewPager
 * attaches the fragments, and bindEvent selects the default tab; both lists share positions, which
 * getIndexByName and every tab switch rely on. LiveEventBus observers handle login, logout, tab
 * jumps and live-detail launches, and the screen posts its own keys on tab selection, skin change
 * and a periodic timer. It also ends the session on three intercepted response codes, parses
 * clipboard codes, reports launches per install channel and releases shared managers in onDestroy.
 */
package com.pelrorex.douqiu.xmsport.ui.main;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.dplib.updata.ThirdDataReturnManager;
import com.github.skin.support.content.res.SkinCompatResources;
import com.github.skin.support.utils.SkinPreference;
import com.github.skin.support.widget.SkinCompatSupportable;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.pelrorex.douqiu.R;
import com.pelrorex.douqiu.xmsport.entity.MainTab;
import com.pelrorex.douqiu.xmsport.httpapi.MainHttpApi;
import com.pelrorex.douqiu.xmsport.ui.adapter.MainTabAdapter;
import com.pelrorex.douqiu.xmsport.ui.vm.MainVM;
import com.pelrorex.douqiu.xmsport.utils.AbnormalDeviceUtil;
import com.umeng.analytics.MobclickAgent;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.event.MatchBGEvent1;
import com.yb.ballworld.baselib.data.event.OnActivityResultEvent;
import com.yb.ballworld.baselib.data.event.PhotoCameraUserAuthenticationBean;
import com.yb.ballworld.baselib.data.event.PhotoCameraUserIconBean;
import com.yb.ballworld.baselib.entity.LogoutEvent;
import com.yb.ballworld.baselib.entity.TaskIntegralEvent;
import com.yb.ballworld.baselib.utils.ActivityHelper;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.OpenInstallUtils;
import com.yb.ballworld.baselib.utils.PhotoUtils;
import com.yb.ballworld.baselib.utils.utils.DataUtils;
import com.yb.ballworld.baselib.utils.utils.ThreadManager;
import com.yb.ballworld.baselib.web.WebActivity;
import com.yb.ballworld.common.activity.DouWordPromptActivity;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.DomainCacheManager;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.base.CommonFragmentAdapter;
import com.yb.ballworld.common.base.MissionManager;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.baseapp.AppManager;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.im.jp.push.PushManager;
import com.yb.ballworld.common.manager.FrontBackManager;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.manager.TopicFloatManager;
import com.yb.ballworld.common.manager.levitation.FloatWindowManager;
import com.yb.ballworld.common.manager.levitation.PIPManager;
import com.yb.ballworld.common.manager.levitation.suspension.SuspensionWindow;
import com.yb.ballworld.common.sharesdk.system.SystemShareManager;
import com.yb.ballworld.common.thirdparty.baidu.BaiduUtil;
import com.yb.ballworld.common.thirdparty.umeng.UmengUtil;
import com.yb.ballworld.common.thirdparty.vivo.VivoADUtil;
import com.yb.ballworld.common.threadpool.UISupportThreadPool;
import com.yb.ballworld.common.update.SQDialogManager;
import com.yb.ballworld.common.update.UpdateManager;
import com.yb.ballworld.common.utils.AndroidSpUtils;
import com.yb.ballworld.common.utils.ClipboardUtil;
import com.yb.ballworld.common.utils.CommondUtil;
import com.yb.ballworld.common.utils.DisplayUtil;
import com.yb.ballworld.common.utils.NavigationUtils;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.widget.CommonViewPager;
import com.yb.ballworld.common.widget.MatchFilterToast;
import com.yb.ballworld.common.widget.TabAdapter;
import com.yb.ballworld.common.widget.TabSelector;
import com.yb.ballworld.config.Material.MaterialConfig;
import com.yb.ballworld.config.anchor.AnchorConfig;
import com.yb.ballworld.config.api.ChannelApkManager;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.config.index.IndexConfig;
import com.yb.ballworld.config.match.MatchConfig;
import com.yb.ballworld.config.mine.MineConfig;
import com.yb.ballworld.information.MatchLibRedSlipsHomeFragment;
import com.yb.ballworld.launcher.LiveLauncher;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.launcher.entity.MatchLiveParams;
import com.yb.ballworld.main.home.fragment.AnchorHomeFragment;
import com.yb.ballworld.manager.ChannelInfoManager;
import com.yb.ballworld.manager.EcupSkinManager;
import com.yb.ballworld.manager.MatchListManager;
import com.yb.ballworld.manager.PointManager;
import com.yb.ballworld.manager.VibratorManager;
import com.yb.ballworld.material.view.ui.home.MaterialHomeFragment;
import com.yb.ballworld.score.ui.home.ui.MatchHomeFragment;
import com.yb.ballworld.score.ui.match.manager.BasketballTimeManager;
import com.yb.ballworld.score.ui.match.manager.MatchHomeDataManager;
import com.yb.ballworld.score.ui.match.manager.MatchPromptManager;
import com.yb.ballworld.score.util.WaterMarkMatchManager;
import com.yb.ballworld.skin.ServiceSettingManager;
import com.yb.ballworld.skin.SkinUpdateManager;
import com.yb.ballworld.user.ui.account.AccountRedSlipsHomeFragment;
import com.yb.ballworld.user.ui.login.LoginHelper;
import com.yb.ballworld.utils.ActiveStatusManager;
import com.yb.ballworld.utils.GreenAnchorFillerUtil;
import com.yb.ballworld.utils.PollingTimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rxhttp.DefaultConfig;
import rxhttp.RxHttp;

/**
 * 首页
 */
public class MainNewActivity extends BaseMainActivity implements FrontBackManager.OnFrontBackListener, SkinCompatSupportable {

    private static final String TAG = "MainActivity";
    private View view_title;
    private CommonViewPager containerVp;
    /**
     * Tab order for the bottom bar; position i here always matches position i in fragmentList
     * because getTabs adds to both in the same order.
     */
    private List<MainTab> tabs = new ArrayList<>();
    private TabSelector<MainTab> selector;
    /**
     * Pager pages, one per enabled tab, appended by getTabs and handed to the pager in
     * initViewPager.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Position of the last selected tab, written in onItem and reselected when settingSkin(true)
     * rebuilds the adapter after a skin change.
     */
    private int index = 0;
    /**
     * True until tab position 0 is selected for the first time; onItem posts 1 on that first
     * selection and 0 afterwards.
     */
    private Boolean first = true;
    private MainHttpApi mainHttpApi = new MainHttpApi();
    private MainVM mainVM;
    private MediaPlayer mPlayer = null;    //创建MeidaPlayer 对象
    private boolean isFirstInit = true;   // 是不是第一次初始化
    private RelativeLayout mRl_main_bottom_tab;    //主控件
    private Vibrator mVibrator;             //用于震动的对象
    /**
     * Set to true by playEffects on each tab click and never reset here.
     */
    private boolean mIsStartEffects = false;  //底部Tab是否点击过

    private View iv_bg;              //背景
    private ImageView mIv_top_chatu;    //吉祥物

    private RelativeLayout.LayoutParams mLayoutParams;     //动态改变控件背景布局
    private RelativeLayout.LayoutParams mTabLayoutParams;     //动态改变tab背景布局
    private TopicFloatManager topicFloatManager;
    /**
     * Seconds counter for the shared timer: each run adds 5, and it is reset only while the app is
     * in the foreground.
     */
    private int eSportTimeNum = 0; // 全局计时（秒）

    private View mV_main_bottom_tab_shadow;
    private View vMainBottomTabShadow;

    /**
     * tab 适配器
     */
    TabAdapter<MainTab> tabAdapter ;
    /**
     * 顶部菜单
     */
    MatchFilterToast matchFilterToast;

    @Override
    public void applySkin() {
        // Passing true rebuilds the tab adapter and reselects the saved index so the bar redraws
        // with the new skin resources.
        settingSkin(true);

        //改变状态栏颜色
        changeStatusBarColor();
        //通知各依赖遗留了皮肤相关的页面
        LiveEventBus.get("KEY_SKIN_CHANGE").post("");
        //直播主页刷新
        try {
            // The anchor fragment is found through the tab list because both lists share
            // positions; the cast holds because getTabs only adds an AnchorHomeFragment for that
            // tab.
            int index = getIndexByName(MainTab.anchor.getName());
            if (index >= 0) {
                AnchorHomeFragment fragment = (AnchorHomeFragment) fragmentList.get(index);
                fragment.refreshSkin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 首页主题切换需要的一些参数
     */
    private void settingSkin(boolean needSelect) {
        // applySkin can arrive before initView has looked up the views, so nothing is done until
        // both exist.
        if (selector == null || iv_bg==null ) {
            return;
        }

        mLayoutParams = (RelativeLayout.LayoutParams)iv_bg.getLayoutParams();
        mTabLayoutParams = (RelativeLayout.LayoutParams)selector.getLayoutParams();

        // Called before a new adapter is built, so the adapter reads the current skin state.
        SkinPreference.b().g();

        tabAdapter = new MainTabAdapter();
        // Both the background and the tab bar get the same 63dp height so the background sits
        // exactly behind the tabs.
        mLayoutParams.height = (int) AppUtils.getDimension(R.dimen.dp_63);
        mTabLayoutParams.height =  (int) AppUtils.getDimension(R.dimen.dp_63);

        selector.setLayoutParams(mTabLayoutParams);
        iv_bg.setLayoutParams(mLayoutParams);

        //设置底部TAB文字
        if (tabs.isEmpty()) {
            // Tabs are built only once; a later skin change reuses them, since getTabs also
            // appends to fragmentList and a second call would duplicate pages.
            tabs = getTabs();
        }
        tabAdapter.setData(tabs);
        selector.setAdapter(tabAdapter);
        if (needSelect) {
            // Skipped during initView, because the first selection happens in bindEvent after the
            // click listener is attached.
            selector.setSelectItem(index);
        }
    }

    /**
     * Switches between the special skin layout and the normal one; it relies on settingSkin having
     * run first so mLayoutParams and mTabLayoutParams are set.
     */
    private void EcupChange(){
        if (EcupSkinManager.getInstance().isEcupSkin()){
            tabAdapter = new MainTabAdapter();
            mLayoutParams.height = (int) AppUtils.getDimension(R.dimen.dp_54);
            mTabLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mIv_top_chatu.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) containerVp.getLayoutParams();
            // A -50dp bottom margin lets the pager extend under the tab bar, where the mascot
            // image and shorter background leave room; the normal branch restores 0 and shows the
            // shadow again.
            params1.setMargins(0, 0, 0, DisplayUtil.dp2px(-50));
            containerVp.requestLayout();
            mV_main_bottom_tab_shadow.setVisibility(View.GONE);
        }else {
            mIv_top_chatu.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) containerVp.getLayoutParams();
            params1.setMargins(0, 0, 0, 0);
            containerVp.requestLayout();
            mV_main_bottom_tab_shadow.setVisibility(View.VISIBLE);
        }
    }

    private void addLiveEventBusObserve() {
        //红包雨状态观察
        LiveEventBus.get("KEY_MatchBGEvent1", MatchBGEvent1.class).observe(this, message -> {
            Logan.debug(TAG, "openOrCloseBusObserver message:" + message);
            isFullScreen();
        });

        // Login and logout both refresh the filter config, report push registration and reload
        // user resources; login also binds the analytics user and refreshes channel info, missions
        // and points.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, message -> {
                    //登录,退出时候权限设置
                    GreenAnchorFillerUtil.INSTANCE.refreshConfig();
                    UmengUtil.bindUser();
                    Logan.debug(TAG, "userLoginSuccessObserver message:" + message);
                    PushManager.reportRegistration();
                    ChannelInfoManager.INSTANCE.refresh();
                    MissionManager.getInstance().refresh();
                    PointManager.getInstance().loadPoints();
                    PointManager.getInstance().refreshPoints();
                    //用户资源
                    new LiveHttpApi().loadUserResources();
                });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, message -> {
                    //登录,退出时候权限设置
                    GreenAnchorFillerUtil.INSTANCE.refreshConfig();
                    UmengUtil.unbindUser();
                    Logan.debug(TAG, "userExitBeanObserver message:" + message);
                    PushManager.reportRegistration();
                    new LiveHttpApi().loadUserResources();
                });


        //定位主页指定tab, 如任务 切换指定TAB
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).observe(this, taskIntegralEvent -> {
            // The switch is delayed 300 ms on mainHandler; it selects the tab named by the event
            // only when it exists and differs from the current one, then closes every activity
            // stacked above this one.
            try {
                mainHandler.postDelayed(() -> {
                    if (taskIntegralEvent != null) {
                        int index = getIndexByName(taskIntegralEvent.type);
                        if (index >= 0 && index != selector.getCurrentSelected()) {
                            selector.setSelectItem(index);
                        }
                    }
                    ActivityHelper.finishActivitiesAbove(MainNewActivity.class);
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Same delayed pattern, but always targets the anchor tab and then opens live detail with
        // the received message as the live parameter.
        LiveEventBus.get("KEY_MISSION_EVENT", String.class).observe(this, message -> {
            try {
                mainHandler.postDelayed(() -> {
                    int index = getIndexByName(MainTab.anchor.getName());
                    if (index >= 0 && index != selector.getCurrentSelected()) {
                        selector.setSelectItem(index);
                    }

                    ActivityHelper.finishActivitiesAbove(MainNewActivity.class);
                    LiveLauncher.startLiveDetail(this, new LiveParams(message));
                }, 300);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        // Lets any screen open live detail through this activity's context; a null message is
        // ignored.
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class)
                .observe(this, new Observer<LiveParams>() {
                    @Override
                    public void onChanged(LiveParams message) {
                        if (message == null) {
                            return;
                        }
                        LiveLauncher.startLiveDetail(MainNewActivity.this, message);
                    }
                });

        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class)
                .observe(this, new Observer<MatchLiveParams>() {
                    @Override
                    public void onChanged(MatchLiveParams message) {
                        if (message == null) {
                            return;
                        }
                        LiveLauncher.startMatchLiveDetail(MainNewActivity.this, message);
                    }
                });
        // Sends report(0) through mainVM, so mainVM must already be set by initVM; the sensor
        // helper is stopped only when it exists.
        LiveEventBus.get("KEY_STOP_SENSOR", String.class)
                .observe(this, msg -> {
                    mainVM.report(0);
                    if (AbnormalDeviceUtil.getInstance().getSensorManagerHelper() != null) {
                        AbnormalDeviceUtil.getInstance().getSensorManagerHelper().stop();
                    }
                });

        //底部阴影颜色修改
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class)
                .observe(this, isShadow -> {
                    // True shows the 4dp drawable shadow; false replaces it with a 0.5dp line in
                    // the skin color.
                    if (isShadow) {
                        vMainBottomTabShadow.setBackground(SkinCompatResources.g(this, R.drawable.ic_common_home_shadow));
                        vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dp2px(4);
                    } else {
                        vMainBottomTabShadow.setBackgroundColor(SkinCompatResources.c(this, R.color.skin_E9EDF4_212329));
                        vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dp2pxDecimal(0.5);
                    }
                });


        LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class)
                .observe(this, isActive -> {
                    // Only a true value triggers a refresh, and the notice flag is cleared right
                    // after so it is not handled twice.
                    if (isActive) {
                        GreenAnchorFillerUtil.INSTANCE.refreshActiveConfig();
                        GreenAnchorFillerUtil.INSTANCE.setActiveNotice(false);
                    }
                });

    }


    /**
     * 改变状态栏颜色
     */
    private void changeStatusBarColor() {
        // When a custom skin is active, checkBarOpt has already set the bars, so the default
        // styling below must not overwrite it.
        if (checkBarOpt()) {
            return;
        }

        // Dark mode gets the dark navigation bar and light status-bar text; otherwise a white
        // navigation bar and dark text.
        int barColor = (SkinUpdateManager.getInstance().isDarkMode() ? R.color.color_181920 : R.color.white);
        ImmersionBar.with(this)
                .statusBarDarkFont(!SkinUpdateManager.getInstance().isDarkMode())
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(barColor)
                .init();

    }

    /**
     * 换肤模式下按当前tab设置状态栏，返回true表示已处理
     */
    private boolean checkBarOpt() {
        // Custom skins only change the status-bar text: dark text on the user tab, matched by the
        // title_user string, and light text on every other tab; both use the skin's navigation bar
        // color.
        if (SkinUpdateManager.getInstance().isCustomSkin()) {
            // 导航栏换肤
            if (selector != null && selector.getCurrentItem() != null && AppUtils.getString(R.string.title_user).equals(selector.getCurrentItem().getName())) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColorInt(SkinCompatResources.c(this, R.color.color_skin_navigationbar))
                        .init();
            } else {
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColorInt(SkinCompatResources.c(this, R.color.color_skin_navigationbar))
                        .init();
            }
            return true;
        }
        return false;
    }


    /**
     * Posts shared timer ticks for other screens through LiveEventBus, using eSportTimeNum as the
     * clock.
     */
    private void startESportTimerService() {
        ThreadManager.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                // The counter advances even in the background, but ticks are posted and the reset
                // happens only in the foreground.
                eSportTimeNum += 5;
                if (!AppContext.isForeground()) {
                    return;
                }
                // Counting in steps of 5: the 20 key fires at 20, 40, 60...; the 30 key at 30, 60,
                // 90...; at 60 both fire. After 305 the counter returns to 0.
                if (eSportTimeNum % 20 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_20", Boolean.class).post(true);
                }

                if (eSportTimeNum % 30 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).post(true);
                }

                // 重置
                if (eSportTimeNum > 300) {
                    eSportTimeNum=0;
                }
            }
        }, 5L);
    }

    /**
     * 账号已在其他设备登录
     */
    private void closeUserAccount(int errCode, String msg, LoginHelper loginHelper) {
        // The toast is shown right away, and the account action waits 500 ms on mainHandler so the
        // message is visible first.
        showToastMsgLong(TextUtils.isEmpty(msg) ? getString(R.string.net_error) : msg);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 9527 logs out and returns to the match tab, posting "全部" to the tab-switch key;
                // 9528 and 9529 log out and exit the app; any other code only shows the toast.
                if (errCode == 9527) {
                    loginHelper.logout();
                    NavigationUtils.toMainTab(NavigationUtils.MainTab.MATCH);
                    LiveEventBus.get("switch_tab_event", String.class).post("全部");
                } else if (errCode == 9528) {
                    loginHelper.logout();
                    AppManager.getInstance().appExit(MainNewActivity.this, false);
                } else if (errCode == 9529) {
                    loginHelper.logout();
                    AppManager.getInstance().appExit(MainNewActivity.this, false);
                }
            }
        }, 500);

    }

    /**
     * 获取首次启动默认要展示的页面位置。
     * 默认直播页，没有直播页时取最后一页。
     */
    private int getDefaultIndex() {
        // Example: tabs [material, match, news, user] have no anchor tab, so the last index 3 is
        // used; an empty list gives -1, which is clamped to 0.
        int index = getIndexByName(MainTab.anchor.getName());
        if (index < 0) {
            index = tabs != null ? tabs.size() - 1 : 0;
            if (index < 0) {
                index = 0;
            }
        }
        return index;
    }

    /**
     * 根据名称获取tab位置，找不到返回-1
     */
    private int getIndexByName(String name) {
        // Linear scan returning the first tab whose name equals the argument; null entries are
        // skipped, and null tabs, an empty list or an empty name all give -1.
        if (null != tabs && !tabs.isEmpty() && !TextUtils.isEmpty(name)) {
            for (int i = 0; i < tabs.size(); i++) {
                MainTab tab = tabs.get(i);
                if (tab != null) {
                    String tabName = tab.getName();
                    if (name.equals(tabName)) {
                        return i;
                    }
                }

            }
        }
        return -1;
    }

    private List<MainTab> getTabs() {
        // Tabs are added in a fixed order (material, match, anchor, news, user), each only when
        // its config flag is on, and its fragment is appended to fragmentList in the same step to
        // keep positions aligned.
        List<MainTab> list = new ArrayList<>();
        boolean matchConfig = MatchConfig.isMatchEnabled();

        IndexConfig.isIndexEnabled();

        boolean anchorConfig = AnchorConfig.isAnchorOption2Enabled();

        boolean materialConfig = MaterialConfig.isMaterialConfigEnabled();

        boolean mineConfig = MineConfig.isMineEnabled();

        boolean newConfig = IndexConfig.isNewsEnabled();

        if (materialConfig) {
            list.add(MainTab.material);
            // Fragments come from ARouter paths; each cast assumes the route returns that fragment
            // type.
            MaterialHomeFragment materialHomeFragment =  (MaterialHomeFragment) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation();  // 资料库
            fragmentList.add(materialHomeFragment);
        }

        if (matchConfig) {
            list.add(MainTab.match);
            MatchHomeFragment fragment = (MatchHomeFragment) ARouter.getInstance().build("/SCORE/MatchHomeFragment").navigation();
            // 比分
            fragmentList.add(fragment);
        }

        if (anchorConfig) {
            list.add(MainTab.anchor);
            AnchorHomeFragment fragment = (AnchorHomeFragment) ARouter.getInstance().build("/LIVE/NewLiveMainFragment").navigation();
            fragmentList.add(fragment);
        }

        if (newConfig) {
            list.add(MainTab.news);
            MatchLibRedSlipsHomeFragment fragment = (MatchLibRedSlipsHomeFragment) ARouter.getInstance().build("/INFORMATION/MatchLibRedSlipsHomeFragment").navigation();
            fragmentList.add(fragment);
        }

        if (mineConfig) {
            list.add(MainTab.user);
            // 我的
            AccountRedSlipsHomeFragment fragment = (AccountRedSlipsHomeFragment) ARouter.getInstance().build("/USER$USER/AccountRedSlipsHomeFragment").navigation();
            fragmentList.add(fragment);
        }

        return list;

    }


    @Override
    protected void doBeforeSetcontentView() {
        // Delegates to the base class without changes.
        super.doBeforeSetcontentView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The mission refresh is deferred 3 seconds after startup.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                MissionManager.getInstance().refresh();
            }
        }, 3000);
        ServiceSettingManager.getInstance().init(this);

        SQDialogManager.show(this);

        //赛事全局计时器
        startESportTimerService();

        //刷新赛事列表
        mainVM.getMatchTabList();

        // The start report runs on a background pool with the current domain, request headers and
        // channel value.
        UISupportThreadPool.getInstance().execute(() -> {
            ThirdDataReturnManager.reportStart(this, DomainCacheManager.getInstance().getDomain(),
                    BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        //初始化mainVM
        mainVM = getViewModel(MainVM.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if (intent != null) {
            // When launched with KEY_START_H5 set and a non-empty KEY_H5_URL, the web page opens
            // over this screen; a failure there is printed and does not stop creation.
            boolean isStartH5 = intent.getBooleanExtra("KEY_START_H5", false);
            String startH5Url = intent.getStringExtra("KEY_H5_URL");

            if (isStartH5 && !TextUtils.isEmpty(startH5Url)) {
                try {
                    WebActivity.start(this, startH5Url, "", true, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        startTimer();

        // Observers are registered in onCreate, so events posted during the rest of startup reach
        // this screen.
        addLiveEventBusObserve();


        UISupportThreadPool.getInstance().execute(() -> {
            MobclickAgent.onEvent(getContext(), "launcher");
            UmengUtil.bindUser();
        });

        upAgentCode();

        SystemShareManager.getInstance().init();

        MissionManager.getInstance().init(this);


        // Created before any tab click, since onItem only shows or hides it when it is not null.
        topicFloatManager = new TopicFloatManager(this);

        new LiveHttpApi().loadUserResources();

        new MainHttpApi().getFlowConfig();

        ChannelInfoManager.INSTANCE.load();

        WaterMarkMatchManager.INSTANCE.start();
        ActiveStatusManager.INSTANCE.start();
        PointManager.getInstance().loadPoints();

        PollingTimeHelper.INSTANCE.start(1);

        BasketballTimeManager.INSTANCE.start();

        EcupSkinManager.getInstance().init(this);

        MatchPromptManager.init();

        // 按渠道上报激活/留存
        String channel = AppUtils.getChannel();
        if ("F100".equals(channel) || "H100".equals(channel)) {
            uploadHonorData();
        }

        if ("H93".equals(channel)) {
            uploadHuaweiData();
        }

        if ("H101".equals(channel)) {
            uploadOppoData();
        }

        if ("H102".equals(channel)) {
            VivoADUtil.reportLaunch();
        }

        if ("H103".equals(channel)) {
            uploadXiaoMiData();
        }

        if ("H104".equals(channel)) {
            BaiduUtil.reportActive();
        }
    }

    /**
     * Reports first activation once, then at most one retention report per calendar day, judged by
     * comparing today's formatted date with the one stored at the last report.
     */
    private void uploadHonorData() {
        String todayStr = DataUtils.formatDate(new Date());
        //首次激活
        if (!SpUtil.getBoolean("SP_IS_LAUNCHED_FIRST")) {
            mainHttpApi.upLoadBehaviorHonor(10001);
            SpUtil.putBoolean("SP_IS_LAUNCHED_FIRST", true);
            SpUtil.putString("SP_IS_OPEN_TODAY", todayStr);
        } else {  //次激活
            // Example: last stored date is yesterday, so today's launch sends the repeat code and
            // stores today; a second launch today matches and sends nothing.
            if (!SpUtil.getStringWithDefault("SP_IS_OPEN_TODAY", "").equals(todayStr)) {
                mainHttpApi.upLoadBehaviorHonor(10003);
                SpUtil.putString("SP_IS_OPEN_TODAY", todayStr);
            }
        }
    }

    /**
     * Same first-activation and once-per-day logic as uploadHonorData, with codes 1 and 3.
     */
    private void uploadHuaweiData() {
        String todayStr = DataUtils.formatDate(new Date());
        //首次激活
        if (!SpUtil.getBoolean("SP_IS_LAUNCHED_FIRST")) {
            mainHttpApi.upLoadBehaviorHuawei(1);
            SpUtil.putBoolean("SP_IS_LAUNCHED_FIRST", true);
            SpUtil.putString("SP_IS_OPEN_TODAY", todayStr);
        } else {  //次激活
            if (!SpUtil.getStringWithDefault("SP_IS_OPEN_TODAY", "").equals(todayStr)) {
                mainHttpApi.upLoadBehaviorHuawei(3);
                SpUtil.putString("SP_IS_OPEN_TODAY", todayStr);
            }
        }
    }

    /**
     * Same first-activation and once-per-day logic, with codes 1 and 4.
     */
    private void uploadOppoData() {
        String todayStr = DataUtils.formatDate(new Date());
        //首次激活
        if (!SpUtil.getBoolean("SP_IS_LAUNCHED_FIRST")) {
            mainHttpApi.upLoadBehaviorOppo(1);
            SpUtil.putBoolean("SP_IS_LAUNCHED_FIRST", true);
            SpUtil.putString("SP_IS_OPEN_TODAY", todayStr);
        } else {  //次激活
            if (!SpUtil.getStringWithDefault("SP_IS_OPEN_TODAY", "").equals(todayStr)) {
                mainHttpApi.upLoadBehaviorOppo(4);
                SpUtil.putString("SP_IS_OPEN_TODAY", todayStr);
            }
        }
    }


    /**
     * Same first-activation and once-per-day logic, but reports string event names instead of
     * numeric codes.
     */
    private void uploadXiaoMiData() {
        String todayStr = DataUtils.formatDate(new Date());
        //首次激活
        if (!SpUtil.getBoolean("SP_IS_LAUNCHED_FIRST")) {
            mainHttpApi.upLoadBehaviorXiaoMi("APP_ACTIVE");
            SpUtil.putBoolean("SP_IS_LAUNCHED_FIRST", true);
            SpUtil.putString("SP_IS_OPEN_TODAY", todayStr);
        } else {  //次激活
            if (!SpUtil.getStringWithDefault("SP_IS_OPEN_TODAY", "").equals(todayStr)) {
                mainHttpApi.upLoadBehaviorXiaoMi("APP_RETENTION");
                SpUtil.putString("SP_IS_OPEN_TODAY", todayStr);
            }
        }
    }

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The status bar is styled once the layout exists, using the currently selected tab when a
        // custom skin is active.
        changeStatusBarColor();
    }


    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Loads the menu config only once; a failure is printed and creation continues with
            // whatever config exists.
            if (!MenuConfigHelper.getInstance().isLoaded()) {
                MenuConfigHelper.getInstance().load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs before the base class finishes creating the screen.
        ChannelApkManager.getInstance().check(this, MainNewActivity.class);
        return super.onBeforeCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // View lookups must come first, because settingSkin below returns early when selector or
        // iv_bg is null.
        containerVp = findView(R.id.vp_main_container);
        selector = findView(R.id.tab_selector);
        iv_bg = findViewById(R.id.iv_bg);
        mV_main_bottom_tab_shadow = findViewById(R.id.v_main_bottom_tab_shadow);
        view_title = findViewById(R.id.view_title);
        mIv_top_chatu = findViewById(R.id.iv_top_chatu);
        mRl_main_bottom_tab = findViewById(R.id.rl_main_bottom_tab);

        // 首页音效
        mPlayer = MediaPlayer.create(this, R.raw.home_page);

        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vMainBottomTabShadow = findView(R.id.v_main_bottom_tab_shadow);
        // Builds tabs and fragmentList without selecting, so initViewPager on the next line
        // receives the filled list.
        settingSkin(false);
        initViewPager(fragmentList);
        AppManager.getInstance().addActivity(this);
        MatchListManager.getInstance().init();
        // The app-start report is deferred 1 second after the views are set up.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                upAppStart();
            }
        }, 1000);
        handlePushBundle(getIntent());
        FrontBackManager.getInstance().registerListener(this);

        // Checks the clipboard on first start; onFront repeats the check when the app returns to
        // the foreground.
        getTextFromClipboard();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(List<Fragment> fragmentList) {
        containerVp.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList));
        /*
         *所有子页面都缓存
         */
        containerVp.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * 是否处于静音或震动模式
     */
    private boolean isModeSilent() {
        // Returns true for both silent and vibrate ringer modes, only false for normal.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        return audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        selector.setOnItemClickListener(new TabSelector.OnItemClickListener<MainTab>() {

            @Override
            public void onSelectedItem(MainTab item, int position) {
                // onSelectedItem posts a refresh key for the tab that was selected; the user tab
                // posts nothing.
                playEffects();
                if (item != null) {
                    if (MainTab.match.getName().equals(item.getName())) {
                        LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
                    } else if (MainTab.anchor.getName().equals(item.getName())) {
                        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).post(true);
                        UmengUtil.onEvent(getContext(), getString(R.string.home_page_myself));
                    }else if (MainTab.news.getName().equals(item.getName())) {
                        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).post(true);
                    }else if (MainTab.user.getName().equals(item.getName())) {
                        // 我的：无需处理
                    }else if (MainTab.material.getName().equals(item.getName())) {
                        //资料库
                        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).post(true);
                    }
                }
            }

            @Override
            public void onItem(MainTab item, int position) {
                // The special skin sets the mascot image and pager margins per tab, matching the
                // hardcoded Chinese tab names; "首页" and "我的" hide the mascot and overlap the bar
                // by 40dp, other tabs add a 14dp top margin.
                if (EcupSkinManager.getInstance().isEcupSkin()){
                    ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) containerVp.getLayoutParams();
                    switch (item.getName()){
                        case "首页":
                            view_title.setVisibility(View.INVISIBLE);
                            break;
                        case "比赛":
                            mIv_top_chatu.setBackgroundResource(R.drawable.bear_match);
                            view_title.setVisibility(View.VISIBLE);
                            break;
                        case "直播":
                            mIv_top_chatu.setBackgroundResource(R.drawable.bear_live);
                            view_title.setVisibility(View.VISIBLE);
                            break;
                        case "我的":
                            view_title.setVisibility(View.INVISIBLE);
                            break;
                        case "资料库":
                            mIv_top_chatu.setBackgroundResource(R.drawable.bear_data);
                            view_title.setVisibility(View.VISIBLE);
                            break;
                    }
                    if ("我的".equals(item.getName()) || "首页".equals(item.getName())){
                        mIv_top_chatu.setVisibility(View.GONE);
                        params1.setMargins(0, DisplayUtil.dp2px(0), 0, DisplayUtil.dp2px(-40));
                    }else {
                        mIv_top_chatu.setVisibility(View.VISIBLE);
                        if ("比赛".equals(item.getName())){
                            params1.setMargins(0, DisplayUtil.dp2px(14), 0, -73);
                        }else {
                            params1.setMargins(0, DisplayUtil.dp2px(14), 0, DisplayUtil.dp2px(-28));
                        }

                    }
                    containerVp.requestLayout();
                }else {
                    // Without the special skin the title view stays hidden on every tab.
                    view_title.setVisibility(View.INVISIBLE);
                }


                // Every tab switch restores the 4dp drawable shadow, undoing a thin line set
                // through KEY_MAIN_TAB_SHADOW.
                vMainBottomTabShadow.setBackground(SkinCompatResources.g(MainNewActivity.this, R.drawable.ic_common_home_shadow));
                vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dp2px(4);

                playEffects();
                isFirstInit = false;
                // Saved so settingSkin(true) can reselect this tab after a skin change; the
                // position is also stored in preferences.
                index = position;
                changeStatusBarColor();
                SpUtil.putInt("KEY_MAIN_TBA_SELECTED", position);

                if (position == 0)  // 只有首页数据 tip
                {
                    Log.d("打印列表totast提示","主页底部菜单切换");
                    // The first selection of position 0 posts 1 and later ones post 0.
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(first ? 1 : 0);
                    first = false;
                }

                if (item != null) {

                    // The pager follows the selector; this relies on the tab and fragment lists
                    // sharing positions.
                    containerVp.setCurrentItem(position);
                    // The floating topic view is shown on the user and material tabs and hidden on
                    // all others.
                    if (MainTab.user.getName().equals(item.getName())) {
                        //个人中心
                        UmengUtil.onEvent(getContext(), getString(R.string.home_page_myself));
                        if (topicFloatManager != null) {
                            topicFloatManager.show();
                        }
                    } else if (MainTab.material.getName().equals(item.getName())) {
                        //资料库
                        UmengUtil.onEvent(getContext(), getString(R.string.home_page_you_liao));
                        if (topicFloatManager != null) {
                            topicFloatManager.show();
                        }
                    } else if (MainTab.match.getName().equals(item.getName())) {
                        if (topicFloatManager != null) {
                            topicFloatManager.hide();
                        }

                    } else if (MainTab.anchor.getName().equals(item.getName())) {
                        if (topicFloatManager != null) {
                            topicFloatManager.hide();
                        }
                    } else {
                        if (topicFloatManager != null) {
                            topicFloatManager.hide();
                        }
                    }


                    MainTab matchTab = MainTab.match;
                    Log.d("justin4","MainTab.match.getName():" + matchTab.getName().equals(item.getName()));
                    // Marks whether the score tab is the current one, so the match data manager
                    // can tell.
                    MatchHomeDataManager.getInstance().setClickScore(matchTab.getName().equals(item.getName()));
                    Log.d("justin4","MatchHomeDataManager.getInstance().isClickScore():" + MatchHomeDataManager.getInstance().isClickScore());
                }
            }
        });

        // Selection happens after the listener is attached; the default is the anchor tab, or the
        // last tab when there is none.
        selector.setSelectItem(getDefaultIndex());

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Update check deferred 1.5 seconds after binding.
                UpdateManager.getInstance().checkUpdate(1);
            }
        }, 1500);

        // Installs a global response-code listener; only the three session codes below are acted
        // on.
        RxHttp.B(new DefaultConfig.ResponseCodeListener() {
            // 拦截会话失效时的异常状态码
            private boolean isRequesting = false;

            @Override
            public void onResult(int code, String msg) {
                // Every other code returns at once, so normal responses cost nothing here.
                if (code != 9527 && code != 9528 && code != 9529) {
                    return;
                }
                // Work moves to the UI thread so isRequesting is only read and written on one
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When several requests fail together, only the first starts a session
                        // refresh; the rest are dropped until it finishes.
                        if (isRequesting) return;
                        isRequesting = true;
                        LoginHelper loginHelper = (LoginHelper) ARouter.getInstance().build("/USER/LoginHelper").navigation();
                        // 未登录直接退出账号
                        if (LoginManager.getUserInfo() == null) {
                            isRequesting = false;
                            closeUserAccount(code, msg, loginHelper);
                            return;
                        }
                        if (loginHelper != null) {
                            // 走刷新登录会话
                            loginHelper.refreshLogin(new LifecycleCallback<String>(MainNewActivity.this) {
                                @Override
                                public void onSuccess(String data) {
                                    // 刷新成功也按账号异常处理
                                    onFailed(9527, getString(R.string.device_had_error_connect_service));
                                }

                                @Override
                                public void onFailed(int errCode, String errMsg) {
                                    //刷新不成功认定账号是被踢了,清除本地数据
                                    isRequesting = false;
                                    // The toast shows msg; a failed refresh ends the session on the
                                    // intercepted code, a successful one (9527 above) as 9527.
                                    closeUserAccount(errCode == 9527 ? errCode : code, msg, loginHelper);
                                }
                            });
                        }
                    }
                });
            }
        });

        // Shows a top toast for any non-empty message, creating the toast object once and reusing
        // it.
        LiveEventBus.get("MAIN_TOAST_TIP", String.class).observe(this, content -> {
            if (!TextUtils.isEmpty(content)) {
                if (matchFilterToast == null) {
                    matchFilterToast = new MatchFilterToast();
                }
                matchFilterToast.show(this, content);
            }
        });


        LiveEventBus.get("MAIN_SELECT_MATCH_TAB", Boolean.class).observe(this, selectMatch -> {
            if (selector != null) {
                // The match tab's position depends on the tabs the menu config enables.
                selector.setSelectItem(getIndexByName(MainTab.match.getName()));
            }
        });

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Device checks start 2 seconds after binding.
                AbnormalDeviceUtil.getInstance().init();
            }
        }, 2000);
    }


    @Override
    public void onFront() {
        // The clipboard is read 500 ms after returning to the foreground.
        mainHandler.postDelayed(() -> getTextFromClipboard(),500);
        String channelNumForInstall = SpUtil.getString("SP_CHANNEL_NUM_FOR_INSTALL");
        // Retries posting the stored install channel number on every return to the foreground
        // until SP_LAUNCH_POST_CHANNEL_SUCCESS reads true.
        if (!TextUtils.isEmpty(channelNumForInstall) && !SpUtil.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS")) {
            new MainHttpApi().postChannelNum(channelNumForInstall);
        }
        Log.e("xxxxx", "前台");
    }

    public void onBack() {
        Log.e("xxxxx", "后台");
    }

    /**
     * 解析剪贴板口令：$$内容$$ 与 ##口令-渠道号##
     */
    private void getTextFromClipboard() {
        // Expects text like "x$$abc$$y##word-7##": the $$ pair gives the content and the ## pair
        // gives the code and an optional channel number after "-".
        String clipBoardData = ClipboardUtil.getText(getBaseContext());
        if (TextUtils.isEmpty(clipBoardData)) {
            return;
        }
        if (!clipBoardData.contains("$$") && !clipBoardData.contains("##")) {
            return;
        }
        // The clipboard is cleared once either marker appears, before parsing, so the same text is
        // not handled twice even when parsing finds nothing.
        ClipboardUtil.clear(getBaseContext());
        int indexBefore = clipBoardData.indexOf("$$");
        int indexAfter = clipBoardData.lastIndexOf("$$");
        String content = "";
        // Example: in "x$$abc$$y" the first $$ is at 1 and the last at 6, giving "abc"; with no
        // marker both indexes are -1, and with a single marker they are equal, so the content
        // stays empty.
        if (indexBefore + 2 >= 0 && indexAfter > indexBefore + 2) {
            content = clipBoardData.substring(indexBefore + 2, indexAfter);
        }
        String vipPassword = "";
        indexBefore = clipBoardData.indexOf("##");
        indexAfter = clipBoardData.lastIndexOf("##");
        if (indexBefore + 2 >= 0 && indexAfter > indexBefore + 2) {
            vipPassword = clipBoardData.substring(indexBefore + 2, indexAfter);
        }

        // Both parts must be non-empty, so a code without $$ content does nothing beyond clearing
        // the clipboard.
        if (!TextUtils.isEmpty(vipPassword) && !TextUtils.isEmpty(content)) {
            if (vipPassword.contains("-")) {
                // Example: "word-7" splits to ["word", "7"], so "word" opens the prompt screen and
                // "7" is treated as the channel number.
                String[] vipPasswordArray = vipPassword.split("-");
                if (vipPasswordArray.length > 0) {
                    String vipContent = vipPasswordArray[0];
                    if (!TextUtils.isEmpty(vipContent)) {
                        DouWordPromptActivity.start(this, vipContent, content);
                    }
                }
                if (vipPasswordArray.length > 1) {
                    String channelNumForInstall = vipPasswordArray[1];
                    // The install channel number is recorded and posted only on the first code
                    // ever seen; later codes only update SP_CHANNEL_NUM when it changed.
                    if (!SpUtil.getBoolean("SP_IS_LAUNCHED_BEFORE")) {
                        SpUtil.putBoolean("SP_IS_LAUNCHED_BEFORE", true);
                        SpUtil.putString("SP_CHANNEL_NUM_FOR_INSTALL", channelNumForInstall);
                        new MainHttpApi().postChannelNum(channelNumForInstall);
                    }
                    String lastChannel = SpUtil.getString("SP_CHANNEL_NUM");
                    if (channelNumForInstall.equals(lastChannel)) {
                        return;
                    }
                    SpUtil.putString("SP_CHANNEL_NUM", channelNumForInstall);
                }
            } else {
                if (!TextUtils.isEmpty(vipPassword)) {
                    DouWordPromptActivity.start(this, vipPassword, content);
                }
            }
        }
    }

    /**
     * 关闭触摸音效和震动开关
     */
    private void playEffects() {
        // Each tab click writes false for both touch-sound and shake preferences.
        Boolean KEY_TOUCH_SOUND = false;
        Boolean KEY_TOUCH_SHOCK = false;
        AndroidSpUtils.put("KEY_TOUCH_SOUND", KEY_TOUCH_SOUND);
        AndroidSpUtils.put("KEY_TOUCH_SHOCK", KEY_TOUCH_SHOCK);
        //一旦点击了底部的Tab起表示点击过一次
        mIsStartEffects = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检查悬浮窗权限，绑定功能
        if (SuspensionWindow.hasPermission(this)) {
            if (!SuspensionWindow.getInstance().isInitialized()) {
                SuspensionWindow.getInstance().init(getContext());
                SuspensionWindow.getInstance().bindActivity(this);
            }
        }
        VibratorManager.INSTANCE.bind(selector);
        PointManager.getInstance().refreshPoints();
        SkinUpdateManager.getInstance().checkSkinUpdate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is broadcast first, whatever its code, so fragments hosted here can handle
        // their own requests.
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class)
                .post(new OnActivityResultEvent(requestCode, resultCode, data));

        // The cases below run only for RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Codes 2100 to 2102 post an authentication bean with types 2, 1 and 3; only 2101
            // carries a URI and resolved path, and it returns when data is null.
            case 2100:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(
                        new PhotoCameraUserAuthenticationBean(2, null, ""));
                break;
            case 2101: // 带图片Uri返回

                if (data == null) {
                    return;
                }

                Uri uri = data.getData();

                String path = PhotoUtils.INSTANCE.getPath(this, uri);
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(
                        new PhotoCameraUserAuthenticationBean(1, uri, path));
                break;
            case 2102:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(
                        new PhotoCameraUserAuthenticationBean(3, null, ""));
                break;
            // Codes 2000 to 2002 post an icon bean with types 2, 1 and 3 the same way; only 2001
            // carries a URI, and a null intent posts nothing.
            case 2000:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).
                        post(new PhotoCameraUserIconBean(2, null, ""));
                break;
            case 2001: // 带图片Uri返回
                if (data != null) {
                    Uri uri1 = data.getData();
                    String path1 = PhotoUtils.INSTANCE.getPath(MainNewActivity.this, uri1);
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).
                            post(new PhotoCameraUserIconBean(1, uri1, path1));
                }
                break;
            case 2002:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).
                        post(new PhotoCameraUserIconBean(3, null, ""));
                break;
            case 2005:
                // 申请悬浮窗权限结果
                mainHandler.postDelayed(() -> {
                    if (SuspensionWindow.hasPermission(this)) {
                        ToastUtils.show(getString(R.string.alert_permission_apply_success));
                    } else {
                        ToastUtils.show(getString(R.string.alert_permission_apply_fail));
                    }
                }, 500);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops delayed tab switches and account actions from running after
        // the screen is gone; nulling the handler follows.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        // The session-code listener needs mainHandler, so it ends with this screen.
        RxHttp.B(null);

        // Stops the sensor helper here too, since KEY_STOP_SENSOR may never have been posted.
        if (AbnormalDeviceUtil.getInstance().getSensorManagerHelper() != null) {
            AbnormalDeviceUtil.getInstance().getSensorManagerHelper().stop();
        }

        //释放资源
        if (mPlayer != null) {
            mPlayer.release();
        }
        //取消振动
        if (null != mVibrator) {
            mVibrator.cancel();
        }

        PIPManager.getInstance().release();
        FloatWindowManager.getInstance().release();
        FrontBackManager.getInstance().unregisterListener(this);
        FrontBackManager.getInstance().release();
        OpenInstallUtils.getInstance().release();
        // Shutting down the thread manager ends the shared timer started in
        // startESportTimerService.
        ThreadManager.getInstance().shutdown();
        PointManager.getInstance().release();
        PollingTimeHelper.INSTANCE.stop();
        // The exit report runs before super.onDestroy, while the activity is still a valid
        // context.
        ThirdDataReturnManager.reportExit(this, DomainCacheManager.getInstance().getDomain(),
                BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore, the pager is moved back to the selector's current position so page and
        // tab agree again; any failure is printed and ignored.
        if (selector != null && containerVp != null) {
            try {
                int currentPosition = selector.getCurrentSelected();
                containerVp.setCurrentItem(currentPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
