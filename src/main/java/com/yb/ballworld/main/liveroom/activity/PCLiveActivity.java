/*
 * Runs a live room screen for one anchor's stream. It loads the room detail through PCLiveVM,
 * copies it into roomParams, builds the danmaku video player with its overlay components, and
 * fills the fragments and tab pages below the player. After that it mostly reacts to view-model
 * results and LiveEventBus keys. Most room keys carry the pageKey suffix so that each open room
 * hears only its own events. initView reads roomParams.getScreenWidth, so it relies on initVM
 * having created roomParams first. One player view can be handed to PIPManager under pipKey in
 * onPause and taken back in onResume, and DefinitionChange swaps the stream URL whenever a new
 * definition is chosen.
 */
package com.yb.ballworld.main.liveroom.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videocontroller.FullScreenListener;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.anchor.ResolutionOptionsView;
import com.dueeeke.videocontroller.component.anchor.ResolutionPromptView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.tencent.superplayer.SuperPlayerView;
import com.yb.ballworld.base.ScreenUtils;
import com.yb.ballworld.base.manager.PCLiveAnimationFragment;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.LiveAd;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.yb.ballworld.baselib.utils.AndroidBug5497Workaround;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.baselib.utils.ViewUtils;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.cast.engine.DeviceListDialog;
import com.yb.ballworld.cast.engine.DlnaManager;
import com.yb.ballworld.common.api.DomainCacheManager;
import com.yb.ballworld.common.base.BaseDialogFragment;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.base.CommonFragmentLeakStateAdapter;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.data.bean.FollowState;
import com.yb.ballworld.common.data.bean.LiveVideo;
import com.yb.ballworld.common.data.bean.RangeL;
import com.yb.ballworld.common.dialog.InputTextMsgDialog;
import com.yb.ballworld.common.dialog.PromptDialog;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.manager.AttentionLiveManager;
import com.yb.ballworld.common.manager.BaseLiveVideoManager;
import com.yb.ballworld.common.manager.LiveLoginLimitManager;
import com.yb.ballworld.common.manager.LiveNetSpeedManager;
import com.yb.ballworld.common.manager.LiveVideoManager;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.manager.VirtualLiveVideoManager;
import com.yb.ballworld.common.manager.levitation.FloatWindowManager;
import com.yb.ballworld.common.manager.levitation.LivePIPView;
import com.yb.ballworld.common.manager.levitation.PIPManager;
import com.yb.ballworld.common.sharesdk.ShareSdkParamBean;
import com.yb.ballworld.common.thirdparty.umeng.UmengUtil;
import com.yb.ballworld.common.utils.ButtonUtils;
import com.yb.ballworld.common.utils.CommondUtil;
import com.yb.ballworld.common.utils.DisplayUtil;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.common.utils.NavigationUtils;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.utils.StringUtils;
import com.yb.ballworld.common.webview.LiveWebview;
import com.yb.ballworld.common.widget.dialog.ChoiceDialog;
import com.yb.ballworld.config.anchor.AnchorDetailConfig;
import com.yb.ballworld.config.api.CommonApi;
import com.yb.ballworld.information.data.MaterialParams;
import com.yb.ballworld.launcher.LiveLauncher;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.launcher.entity.LiveRoomParams;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.liveroom.fragment.LiveAboutVideoFragment;
import com.yb.ballworld.main.liveroom.fragment.LiveChatFragment;
import com.yb.ballworld.main.liveroom.fragment.LiveMatchDetailFragment;
import com.yb.ballworld.main.liveroom.fragment.LiveOfflineFragment;
import com.yb.ballworld.main.liveroom.fragment.LivePrivateChatFragment;
import com.yb.ballworld.main.liveroom.fragment.LivePromotionFragment;
import com.yb.ballworld.main.liveroom.vm.PCLiveVM;
import com.yb.ballworld.main.manager.LiveBetManager;
import com.yb.ballworld.main.ui.fragment.AnchorInfoNewFragment;
import com.yb.ballworld.main.ui.fragment.AnchorRankFragment;
import com.yb.ballworld.main.ui.fragment.GuessBetFragment;
import com.yb.ballworld.main.ui.fragment.LiveGuessFragment;
import com.yb.ballworld.main.widget.AnchorAdView;
import com.yb.ballworld.main.widget.LiveFollowLayout;
import com.yb.ballworld.main.widget.TextViewVertical;
import com.yb.ballworld.manager.EcupSkinManager;
import com.yb.ballworld.manager.PointManager;
import com.yb.ballworld.manager.VibratorManager;
import com.yb.ballworld.routerApi.IReportProvider;
import com.yb.ballworld.utils.ActiveStatusManager;
import com.yb.ballworld.utils.CacheVideoHeightManager;
import com.yb.ballworld.utils.TraficcUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;

public class PCLiveActivity extends BaseLiveActivity {

    /**
     * Tab titles kept in the same order as the fragments added to pagerAdapter. selectTab,
     * onTabSelected, the page-change listener and updatePrivateChatTab all treat an index in this
     * list as a pager position, so both lists must always be changed together.
     */
    private List<String> tabTitles = new ArrayList<>();
    private CommonFragmentLeakStateAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private ViewGroup videoContainer;
    private ImageView liveImage;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PlaceholderView placeholderView;
    private View statusView;
    private DanmukuVideoView videoView;
    private StandardVideoController videoController;
    private AnchorLiveControlView liveControlView;
    private AnchorTitleView titleView;
    private AnchorBackView backView;
    private AnchorCompleteView completeView;
    private MatchGestureView gestureView;
    private MatchPrepareView matchPrepareView;
    private MatchErrorView matchErrorView;
    private AnchorDanmuSettingView danmuSettingView;
    private ResolutionOptionsView resolutionOptionsView;
    private ResolutionPromptView resolutionPromptView;
    private WatermarkView watermarkView;
    private FrameLayout videoFrame;

    private TextView anchorIdView;
    /**
     * Full-screen flag kept by fullScreenListener and reset by onBackPressed. When it is true,
     * startFocusAnimation takes its start and centre from the display height instead of the
     * display width.
     */
    private boolean fullScreen;
    private ImageView leftImage;
    private TextViewVertical textViewVertical;

    protected AttentionLiveManager attentionManager;
    private LiveFollowLayout followLayout;
    /**
     * Byte-counter baseline for traffic reporting. scheduleTrafficReport sets it, and each run of
     * trafficRunnable sends the growth since the previous sample and then moves the baseline
     * forward.
     */
    private long lastTraffic;

    private LiveDetailEntityV4 liveDetail;
    private List<LiveDetailEntityV4.RecommendAnchorBean> recommendAnchors;
    /**
     * Set from liveDetail.canPlay() and cleared by the live-status event. It is exposed to other
     * pages through liveProvider, and it gates the full-screen callbacks, danmaku display, the
     * focus replay on back press and isPipEnabled.
     */
    private boolean canPlay;
    /**
     * The view that shows the opening message, set by executeFocusAnimation. clearFocusAnimation
     * detaches it and sets it to null once one full run has been recorded.
     */
    View focusView;
    private AnimatorSet focusAnimatorSet;
    ObjectAnimator alphaAnimator;
    /**
     * Milliseconds from the start of executeFocusAnimation to the end of the fade-out. The two
     * animations take 4000 + 5000 ms, so a run that is not interrupted records at least 9000 ms.
     * After that, executeFocusAnimation returns early and the message never plays again.
     */
    long focusAnimDuration;
    private boolean kickedOut;    // 是否被踢出房间
    private boolean hidden; // 是否被隐藏
    private String animUrl; // 场馆动画页面
    /**
     * Chosen in setupPlayer by the anchor's robot flag. It maps definition names to stream URLs
     * for playUrl, DefinitionChange and the speed listener.
     */
    private BaseLiveVideoManager videoManager;
    private LiveLoginLimitManager loginLimitManager;
    private LiveNetSpeedManager netSpeedManager;
    private AnchorAdView anchorAdView;
    private InputTextMsgDialog inputDialog;
    private ShareSdkParamBean shareParams;
    private IReportProvider reportProvider;
    private LiveBetManager betManager;
    private FrameLayout betLayout;
    private LinearLayout betTitleLayout;
    /**
     * Built as anchor id plus page key in bindLiveDetail. The same key is used to store the player
     * in PIPManager in onPause and to fetch it back in playUrl and onResume.
     */
    private String pipKey;
    /**
     * Becomes true once this screen's player has been handed to the float window. From then on
     * releaseResources leaves that player unreleased, because PIPManager is holding it.
     */
    boolean pipStarted;

    /**
     * Shared by the resolution options, the speed listener and loginLimitManager. It reaches the
     * activity only through a WeakReference.
     */
    private DefinitionChange definitionChange = new DefinitionChange(this);

    /**
     * Registered weakly in BaseLiveActivity.providerMap by initVM. This strong field is what keeps
     * it reachable for as long as the activity is.
     */
    private ILiveProvider liveProvider = new ILiveProvider() {
        @Override
        public boolean canPlay() {
            return canPlay;
        }

        @Override
        public List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors() {
            return recommendAnchors;
        }
    };

    /**
     * Called on each speed sample. While the player is on 自动, it switches to the manager's current
     * 自动 URL if that URL differs from the one playing. For any other definition, it only warns
     * when the speed falls below the x of that definition's range. Example: with a range x of 500
     * and a speed of 300, the toast is shown.
     */
    private LiveNetSpeedManager.SpeedEvent speedListener = new LiveNetSpeedManager.SpeedEvent() {
        @Override
        public void onSpeedChanged(long speed) {
            if (videoManager == null || videoView == null) {
                return;
            }
            videoManager.updateSpeed(speed);
            String currentDefinition = DefaultV.orEmpty(videoView.getDefinitionName());
            Logan.k("0xAuto/change", "currentDefinition=" + currentDefinition);
            // Type 2 marks a switch asked for by the speed listener; updateDefinitionPrompt acts
            // on it only when the switch succeeded.
            if ("自动".equals(currentDefinition)) {
                if (definitionChange != null) {
                    String url = videoManager.getUrl("自动");
                    if (!TextUtils.isEmpty(url) && !url.equals(videoView.getmUrl())) {
                        definitionChange.onChange("自动", 2);
                    }
                }
            } else {
                // A definition with no range returns null and produces no warning.
                RangeL range = BaseLiveVideoManager.getSpeedRange(videoView.getDefinitionName());
                if (range != null && range.x > speed) {
                    showToastMsgLong("您当前网络不佳，建议调整清晰度或选择自动切换");
                }
            }
        }
    };

    private PCLiveVM viewModel;

    /**
     * Created without a looper argument, so it posts to the thread that built the activity.
     * onDestroy removes everything on it, which also ends the traffic loop.
     */
    private Handler handler = new Handler();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private CommonApi commonApi = new CommonApi();
    /**
     * Attached to both videoController and liveControlView in initVideoComponents, so either one
     * can trigger these callbacks. Both callbacks do nothing while the room cannot play.
     */
    private FullScreenListener fullScreenListener = new FullScreenListener() {
        @Override
        public void a() {
            if (canPlay) {
                fullScreen = true;
                View focusView;
                // The player's tag caches the inflated focus view, so it is added to the player
                // only once and reused on later calls.
                if (videoView.getTag() == null) {
                    focusView = LayoutInflater.from(mContext).inflate(R.layout.live_focus_view, null);
                    videoView.addFocusView(focusView);
                    videoView.setTag(focusView);
                } else {
                    focusView = (View) videoView.getTag();
                }

                executeFocusAnimation(focusView);
            }
        }

        @Override
        public void b() {
            // Clears the flag, calls exitFullScreen, and replays the message on the layout's own
            // focus_view instead of the copy inside the player.
            if (canPlay) {
                fullScreen = false;
                exitFullScreen();
                executeFocusAnimation(findViewById(R.id.focus_view));
            }
        }
    };

    /**
     * Selects the share-screen button only for status 2; any other status deselects it.
     */
    private DlnaManager.OnConnectListener dlnaListener = new DlnaManager.OnConnectListener() {
        @Override
        public void onConnectChanged(Device device, int status) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(status == 2);
            }
        }
    };

    /**
     * Reports mobile traffic for the current anchor, match and league. Example: with a baseline of
     * 5,000,000 bytes and a current total of 5,300,000, it reports 300,000 and stores 5,300,000 as
     * the new baseline.
     */
    private Runnable trafficRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before checking anything. The loop therefore keeps running even
            // while the detail's ids are missing, and a new interval from SpUtil takes effect at
            // the next run.
            handler.postDelayed(trafficRunnable, getTrafficInterval());
            if (liveDetail != null && !StringUtils.isNullOrEmpty(liveDetail.getAnchorId())
                    && !StringUtils.isNullOrEmpty(liveDetail.getMatchId()) && liveDetail.getLeagueId() != null) {
                // The sample is taken only when the ids exist, so bytes used while reporting was
                // skipped are added into the next delta.
                long currentTraffic = TraficcUtil.getTotalBytes(PCLiveActivity.this);
                commonApi.reportTraffic(0
                        , Integer.valueOf(liveDetail.getAnchorId())
                        , Integer.valueOf(liveDetail.getMatchId())
                        , String.valueOf(liveDetail.getLeagueId())
                        , currentTraffic - lastTraffic);
                lastTraffic = currentTraffic;
            }
        }
    };

    /**
     * Any open input dialog is dismissed first and then reopened through showInput(true).
     * onEmojiClick does the same with false.
     */
    private void onKeyboardClick(View view) {
        try {
            if (inputDialog != null) {
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }

                inputDialog.showInput(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the message from the right edge to the centre while it fades in over 4000 ms with
     * acceleration, then fades it out over 5000 ms. The elapsed time from startTimeMillis is
     * stored in focusAnimDuration.
     */
    private void startFocusAnimation(long startTimeMillis) {
        int width = focusView.getWidth();
        int endX;
        if (fullScreen) {
            endX = getResources().getDisplayMetrics().heightPixels;
        } else {
            endX = getResources().getDisplayMetrics().widthPixels;
        }
        // Example: with a 1080 px edge and a 400 px wide view, x runs from 1080 to 1080/2 - 400/2
        // = 340, using integer division.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(focusView, "x", endX, endX / 2 - width / 2);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(focusView, "alpha", 0f, 1f);
        fadeIn.setDuration(4000);
        translateX.setInterpolator(new AccelerateInterpolator());
        fadeIn.setInterpolator(new AccelerateInterpolator());
        translateX.setDuration(4000);
        focusAnimatorSet = new AnimatorSet();
        focusAnimatorSet.playTogether(translateX, fadeIn);
        focusAnimatorSet.start();
        // The fade-out is created only when the slide set ends, and its own end listener records
        // the duration and clears the view.
        focusAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                alphaAnimator = ObjectAnimator.ofFloat(focusView, "alpha", 1f, 0f);
                alphaAnimator.setInterpolator(new AccelerateInterpolator());
                alphaAnimator.setDuration(5000);
                alphaAnimator.start();
                alphaAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long endTimeMillis = System.currentTimeMillis();
                        // Measured from the start time taken in executeFocusAnimation, so the
                        // delay of the post is included.
                        focusAnimDuration = endTimeMillis - startTimeMillis;
                        clearFocusAnimation();
                    }
                });
            }
        });
    }

    private void onResolutionClick(View view) {
        resolutionOptionsView.w(true);
    }

    private void openFloatWindowSetting() {
        FloatWindowManager.getInstance().openSetting(getContext());
    }

    /**
     * Marks the float-window prompt as shown. onBackPressed checks the same key through
     * SpUtil.isFlagSet, so the prompt appears only until the dialog is dismissed once.
     */
    private static void setFloatWindowPrompted() {
        SpUtil.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
    }

    /**
     * Types 0 and 1 behave the same way. On success, the definition is passed to
     * resolutionPromptView.o. On failure, only the 自动 definition leads to
     * resolutionOptionsView.w(false). Type 2, which comes from the speed listener, acts only on
     * success.
     */
    private void updateDefinitionPrompt(boolean success, String definition, int type) {
        if (type == 0) {
            if (success) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.o(definition);
                }
            } else if ("自动".equals(definition)) {
                if (resolutionOptionsView != null) {
                    resolutionOptionsView.w(false);
                }
            }
        } else if (1 == type) {
            if (success) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.o(definition);
                }
            } else if ("自动".equals(definition)) {
                if (resolutionOptionsView != null) {
                    resolutionOptionsView.w(false);
                }
            }
        } else if (2 == type) {
            if (success && resolutionPromptView != null) {
                resolutionPromptView.o(definition);
            }
        }
    }

    /**
     * Syncs every follow indicator with one state: the follow layout, whether the viewer is the
     * anchor, the private-chat tab and the title's follow button. onFollowClick and requestFollow
     * show a loading dialog, and the hideDialogLoading call here closes it.
     */
    private void updateFollowState(boolean following, String anchorId) {
        hideDialogLoading();
        // Fans count stays hidden unless the preference has been set to true.
        boolean showFansCount = SpUtil.getBoolean("anchor_fans_count_show", false);
        followLayout.setFansCountVisibility(showFansCount);
        followLayout.showFollowState(following, PCLiveVM.isSelf(anchorId));
        updatePrivateChatTab(following);
        if (titleView != null && titleView.getFollowView() != null) {
            titleView.getFollowView().setSelected(following);
        }
    }

    /**
     * Builds the stream manager for the room and starts playback. Rooms whose isHide is "1" are
     * played muted under a page mask.
     */
    private void setupPlayer(LiveDetailEntityV4 liveDetail) {
        hidden = "1".equals(liveDetail.getIsHide());
        animUrl = liveDetail.getAnimUrl();
        // Falls back to a bundled empty page, so the mask web view always has something to load.
        if (TextUtils.isEmpty(animUrl)) {
            animUrl = "file:///android_asset/empty_page.html";
        }
        String pullUrl = liveDetail.getPlayAddr();
        if ("1".equals(liveDetail.getAnchorDetail().getIsRobot())) {
            videoManager = new VirtualLiveVideoManager();
        } else {
            videoManager = new LiveVideoManager();
        }
        videoManager.parse(pullUrl);
        // Robot anchors with hasHighVideo "2" and a vid do not play yet. They wait for
        // highVideoUrlResult, which reaches onPlayUrlResult. Otherwise they play the default URL
        // with a Referer header. Because the header map is non-empty, playUrl then hides the
        // share-screen button.
        if ("1".equals(liveDetail.getAnchorDetail().getIsRobot())) {
            String vId = liveDetail.getVid();
            if ("2".equals(liveDetail.getHasHighVideo()) && !TextUtils.isEmpty(vId)) {
                viewModel.loadHighVideoUrl(vId);
            } else {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", DomainCacheManager.getInstance().getReferer());
                playUrl(videoManager.getDefaultUrl(), headers);
            }
        } else {
            String defaultD;
            // Logged-out viewers start on 高清 and fall back to 原画质; logged-in viewers always start
            // on 原画质. No headers are sent in either case.
            if (!LoginManager.isLogin()) {
                // 未登录优先高清，没有时用原画质
                defaultD = videoManager.getUrl("高清");
                if (TextUtils.isEmpty(defaultD)) {
                    defaultD = videoManager.getUrl("原画质");
                }
            } else {
                defaultD = videoManager.getUrl("原画质");
            }
            playUrl(defaultD, null);
        }
    }

    /**
     * Cancels both animators, removes their listeners and hides the view. When a full run has been
     * recorded, the view is also removed from its parent.
     */
    final void clearFocusAnimation() {
        if (focusAnimatorSet != null) {
            focusAnimatorSet.cancel();
            focusAnimatorSet.removeAllListeners();
        }

        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator.removeAllListeners();
        }

        if (focusView != null) {
            focusView.clearAnimation();
            focusView.setVisibility(View.GONE);
            // 9000 is the combined length of the slide and the fade. The same threshold makes
            // executeFocusAnimation return early.
            if (focusAnimDuration >= 9000) {
                ViewGroup parentView = (ViewGroup) focusView.getParent();
                parentView.removeView(focusView);
                focusView = null;
            }
        }
    }

    /**
     * Only a switch to portrait closes the input dialog; landscape leaves it as it is.
     */
    private void dismissInputDialog(boolean isLandscape) {
        if (!isLandscape && inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    /**
     * Moves the pager to the tab whose title matches. A null, empty or unknown name leaves the
     * current page selected.
     */
    private void selectTab(String tab) {
        if (tabTitles != null && !TextUtils.isEmpty(tab) && tabTitles.contains(tab)) {
            int index = tabTitles.indexOf(tab);
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * An empty URL stops at ToastUtils.c with the missing-URL string. Otherwise the device dialog
     * gets the URL and the room id.
     */
    private void showDlnaDevices(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.c(R.string.main_not_get_video_url);
            return;
        }

        DeviceListDialog dialog = new DeviceListDialog();
        dialog.setData(url, roomParams.getRoomId()).showDialog(fragmentManager);
    }

    /**
     * Shares the controller call with exitFullScreen. The guard makes this path act only when the
     * player is not yet full screen. Exceptions are printed and swallowed.
     */
    private void enterFullScreen() {
        try {
            if (videoController == null || videoView == null || videoView.isFullScreen()) {
                return;
            }

            videoController.I(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Either reuses the player left floating under pipKey or builds a new one. After that it
     * applies the shared setup: orientation, full screen, the definition list, speed monitoring,
     * the cast button and the login limit.
     */
    private void playUrl(String pullUrl, Map<String, String> headers) {
        String defaultR = DefaultV.orEmpty(pullUrl);
        videoController.setEnableOrientation(true);
        // Only a fromType of 100, while PIPManager is floating and holds a player for pipKey,
        // takes the reuse path.
        if (100 == liveParams.getFromType()
                && PIPManager.getInstance().isFloating()
                && PIPManager.getInstance().getPlayer(pipKey) != null) {
            PIPManager.getInstance().setFloating(false);
            Object callback = PIPManager.getInstance().getPlayer(pipKey);
            videoView = (DanmukuVideoView) callback;
            if (hidden) {
                videoView.setMute(true);
            } else {
                videoView.setMute(false);
            }
            bindController(videoView);
            // Copies the reused player's current states into the controller, so the overlays match
            // a stream that is already running.
            videoController.setPlayerState(videoView.getCurrentPlayerState());
            videoController.setPlayState(videoView.getCurrentPlayState());
            attachView(videoFrame, videoView);
        } else {
            // Any earlier floating player is reset before a fresh one is created with the
            // application context.
            PIPManager.getInstance().reset();
            videoView = new DanmukuVideoView(AppContext.getContext());
            if (EcupSkinManager.getInstance().isEcupSkin()) {
                videoView.setDanmuContainerMarginTop(getStatusHeight() + CommondUtil.dp2px(10));
            }
            // The definition name is looked up from the URL, so the options view and the speed
            // listener know which definition is playing.
            videoView.setDefinitionName(videoManager.getDefinitionName(defaultR));
            videoView.setUrl(defaultR, headers);
            bindController(videoView);
            // Hidden rooms cover the video with a black web view showing animUrl, and they are
            // muted after start.
            if (hidden) {
                LiveWebview webView = new LiveWebview(AppContext.getContext());
                webView.setBackgroundColor(Color.BLACK);
                webView.loadPage(animUrl);
                videoView.addMask(webView);
            }

            attachView(videoFrame, videoView);
            videoView.start();
            if (hidden) {
                videoView.setMute(true);
            }
        }

        // Full screen is entered only for fromType 100 when the launch parameters ask for it.
        if (100 == liveParams.getFromType()
                && liveParams.isFullScreen()) {
            enterFullScreen();
        }
        if (resolutionOptionsView != null && loginLimitManager != null && videoView != null) {
            resolutionOptionsView.setResolutionList(videoManager.getDefinitions());
            resolutionOptionsView.setCurrentDefinition(videoView.getDefinitionName());
        }

        // Hidden rooms never start speed monitoring, so they never switch definition
        // automatically.
        if (netSpeedManager != null && videoView != null && !hidden) {
            netSpeedManager.start();
        }

        if (titleView != null && titleView.getShareSreenView() != null) {
            // Streams that need headers hide the cast button. The button's selection still
            // reflects whether this room is currently being cast.
            if (headers != null && !headers.isEmpty()) {
                titleView.getShareSreenView().setVisibility(View.GONE);
            }

            titleView.getShareSreenView().setSelected(DlnaManager.getInstance().isConnected()
                    && DlnaManager.getInstance().isCasting(roomParams.getRoomId()));
        }

        // Logged-out viewers start the login limit each time a stream begins. onResume starts it
        // again as well.
        if (!LoginManager.isLogin() && loginLimitManager != null) {
            loginLimitManager.startLimit();
        }
    }

    /**
     * Same controller call as enterFullScreen, but it acts only while the player is full screen.
     */
    private void exitFullScreen() {
        try {
            if (videoController == null || videoView == null || !videoView.isFullScreen()) {
                return;
            }
            videoController.I(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes any fragment with the same tag and then adds the new one, using two separate
     * commits. commitAllowingStateLoss lets this run after the state has been saved without
     * throwing. Other failures are printed and ignored.
     */
    private void replaceFragment(Fragment fragment, int id, String tag) {
        try {
            FragmentManager fm = fragmentManager;
            Fragment findFragment = fm.findFragmentByTag(tag);
            if (findFragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(findFragment);
                ft.commitAllowingStateLoss();
            }

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(id, fragment, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hidden rooms pass only backView to videoController.m. Other rooms pass the full set of
     * overlay components. The state listener attached afterwards has empty bodies.
     */
    private void bindController(SuperPlayerView player) {
        if (player == null) {
            return;
        }

        if (hidden) {
            videoController.m(backView);
        } else {
            videoController.m(
                    backView,
                    matchPrepareView,
                    matchErrorView,
                    liveControlView,
                    titleView,
                    completeView,
                    gestureView,
                    danmuSettingView,
                    resolutionOptionsView,
                    resolutionPromptView,
                    anchorAdView,
                    watermarkView
            );
        }
        player.setVideoController(videoController);
        player.setOnStateChangeListener(new SuperPlayerView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {

            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });
    }

    /**
     * A view can have only one parent, so the player is detached from wherever it sits, such as
     * the float window or an older frame, before it is added to the container.
     */
    private void attachView(ViewGroup container, View view) {
        if (container == null || view == null) {
            return;
        }

        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            parentGroup.removeView(view);
        }
        container.addView(view);
    }

    /**
     * Tabs from 主播 to 相关视频 go to onFixedTabSelected. Everything else, such as 聊天 and 私聊, goes to
     * onDefaultTabSelected.
     */
    private void onTabSelected(int position) {
        String tab = tabTitles.get(position);
        switch (tab) {
            case "主播":
                onFixedTabSelected();
                break;
            case "竞猜":
                onFixedTabSelected();
                break;
            case "排行榜":
                onFixedTabSelected();
                break;
            case "红单":
                onFixedTabSelected();
                break;
            case "贵宾席":
                onFixedTabSelected();
                break;
            case "在线观众":
                onFixedTabSelected();
                break;
            case "相关视频":
                onFixedTabSelected();
                break;
            default:
                onDefaultTabSelected();
                break;
        }
    }

    /**
     * Teardown used by onDestroy. It stops the timer, the login limit, speed monitoring, the input
     * dialog, the bet manager and the controller. The player is skipped when pipStarted is true
     * because the float window owns it.
     */
    private void releaseResources() {
        UmengUtil.reportPageExit(mContext, roomParams.getMatchId(), 0, "live");
        viewModel.stopTimer();
        if (loginLimitManager != null) {
            loginLimitManager.release();
        }

        if (netSpeedManager != null) {
            netSpeedManager.stop();
            netSpeedManager.setSpeedEvent(null);
        }

        if (inputDialog != null) {
            inputDialog.dismiss();
        }

        if (videoView != null && !pipStarted) {
            videoView.release();
        }

        if (betManager != null) {
            betManager.release();
        }

        // Nulled after release, so later null checks, such as in exitFullScreen or
        // onLiveStatusChanged, skip the controller.
        if (videoController != null) {
            videoController.A();
            videoController = null;
        }
    }

    /**
     * Float playback needs all four conditions: playable, float window not disabled, not kicked
     * out, and FloatWindowManager reporting it enabled.
     */
    private boolean isPipEnabled() {
        return canPlay && !floatWindowDisabled
                && !kickedOut
                && FloatWindowManager.getInstance().isEnabled(getBaseContext());
    }

    /**
     * Delay in milliseconds between traffic reports. A missing value reads as 0, and
     * scheduleTrafficReport treats 0 as off.
     */
    private int getTrafficInterval() {
        return SpUtil.getInt("flow_config_up_Intervals", 0);
    }

    /**
     * Central handler for a successful detail load. It copies the detail into roomParams and
     * applies follow state. If playable, it starts the player, the header, the timer, the ad and
     * the share params. In every case it then builds the fragments and tabs, creates a new bet
     * manager, updates the hot count and schedules traffic reporting.
     */
    private void bindLiveDetail(LiveDetailEntityV4 data) {
        liveDetail = data;
        recommendAnchors = liveDetail.getNoPlayRecommendList();
        roomParams.setChatId(liveDetail.getChatId());
        roomParams.setRoomId(liveDetail.getRoomId());
        roomParams.setRoomRecordId(liveDetail.getRoomRecordId() + "");
        roomParams.setRoomDesc(liveDetail.getRoomDesc());
        roomParams.setMatchId(liveDetail.getMatchId());
        roomParams.setSportId(liveDetail.getSportId());
        roomParams.setShowImType(liveDetail.getShowImType());
        roomParams.setLiveTitle(liveDetail.getLiveTitle());
        roomParams.setTest(liveDetail.isTest());
        roomParams.setStb(liveDetail.getStb());
        roomParams.setAnchorShowId(liveDetail.getAnchorId());

        LiveDetailEntityV4.AnchorDetailBean anchorBean = liveDetail.getAnchorDetail();
        if (anchorBean != null) {
            roomParams.setAnchorUserId(anchorBean.getUserId());
            roomParams.setLevelImg(anchorBean.getLevelImg());
            roomParams.setHeadImage(anchorBean.getHeadImageUrl());
            roomParams.setNickname(anchorBean.getNickname());
        }
        // When the detail carries no room id, the anchor's room id is used instead. DLNA casting
        // and online counts rely on that id.
        if (TextUtils.isEmpty(roomParams.getRoomId())) {
            roomParams.setRoomId(anchorBean.getRoomId());
        }
        boolean anchorFans = isFansUser(anchorBean);
        long fansCount = StringParser.toLong(anchorBean.getFans());
        followLayout.setLastFollowState(anchorFans);
        followLayout.setFansCount(fansCount);
        updateFollowState(anchorFans, roomParams.getAnchorUserId());

        // The follow prompt runs only for logged-in viewers who are not yet fans and are not the
        // anchor.
        if (!anchorFans && LoginManager.isLogin() && !PCLiveVM.isSelf(roomParams.getAnchorUserId())) {
            attentionManager.setAnchorInfo(roomParams.getNickname(), roomParams.getHeadImage(), roomParams.getLevelImg());
            attentionManager.setFromType(liveParams.getFromType());
            attentionManager.start();
        }

        canPlay = liveDetail.canPlay();
        // The key must be built here, after roomParams has the anchor id and page key. playUrl,
        // onPause and onResume all look the player up by it.
        pipKey = roomParams.getAnchorId() + roomParams.getPageKey();
        // The opening message is queued before the player exists. Its start is posted to the view,
        // so the player setup below runs first.
        if (canPlay) {
            executeFocusAnimation(findViewById(R.id.focus_view));
            setupPlayer(liveDetail);
            titleView.setTitle(liveDetail.getLiveTitle());
            loadAvatar(roomParams.getHeadImage(), DisplayUtil.dp2px(36.0F), DisplayUtil.dp2px(36.0F), titleView.getIvAnchor());
            titleView.getAnchorNameView().setText(roomParams.getNickname());
            String count = liveDetail.getHotCount();

            // The string "null" is treated like a missing count and shown as 0.
            liveControlView.getFollowCountView().setText(count != null && !count.equals("null") ? count : "0");
            leftImage.setVisibility(View.GONE);
            liveImage.setVisibility(View.GONE);
            //在线人数上报计时事件
            viewModel.startTimer();
            viewModel.loadAd(roomParams.getAnchorId());
            //获取直播间详情分享用参数
            shareParams = viewModel.getShareParams(liveDetail, roomParams);
        } else {
            // An offline room clears any floating player so that nothing is reused, and it still
            // goes on to build the tabs below.
            PIPManager.getInstance().reset();
            showToastMsgShort("房主主播暂时离开了");
        }

        initFragments();

        // A fresh bet manager is made on every bind, including the binds that follow a retry.
        betManager = new LiveBetManager();
        betManager.init(this, viewModel, roomParams, betTitleLayout, betLayout);
        updateHotCount(liveDetail);

        scheduleTrafficReport();
    }

    /**
     * Removes any pending report when the switch is off or the interval is 0. Otherwise it takes a
     * new baseline and posts the first run.
     */
    private void scheduleTrafficReport() {
        if (!isTrafficReportEnabled() || getTrafficInterval() == 0) {
            handler.removeCallbacks(trafficRunnable);
        } else {
            lastTraffic = TraficcUtil.getTotalBytes(this);
            handler.postDelayed(trafficRunnable, getTrafficInterval());
        }
    }

    /**
     * Replaces the fixed fragments by tag, so rebinding after a retry swaps them instead of
     * stacking them.
     */
    private void initFragments() {
        replaceFragment(LivePromotionFragment.newInstance(roomParams), R.id.layout_live_promotion, LivePromotionFragment.class.getName());
        replaceFragment(LiveOfflineFragment.newInstance(roomParams), R.id.layout_live_offline, LiveOfflineFragment.class.getName());
        if (AnchorDetailConfig.isShowMatch()) {
            String matchId = roomParams.getMatchId();
            // The match page is added only when the config allows it and the match id is neither
            // empty nor "0".
            if (!TextUtils.isEmpty(matchId) && !"0".equals(matchId)) {
                replaceFragment(LiveMatchDetailFragment.newInstance(roomParams), R.id.layout_live_match, LiveMatchDetailFragment.class.getName());
            }
        }
        replaceFragment(PCLiveAnimationFragment.newInstance(roomParams), R.id.layout_live_animation, PCLiveAnimationFragment.class.getName());
        initTabs();
    }

    /**
     * Rebuilds the tabs in a fixed order: 聊天, 私聊, 主播, 竞猜, 排行榜, 红单, 相关视频. Only 主播 and 排行榜 are
     * always present. Example: chat shown, viewer not a fan, sport id "3", material off and
     * riskFlag unset leaves 聊天, 主播, 排行榜.
     */
    private void initTabs() {
        tabTitles.clear();
        AndroidBug5497Workaround.assistActivity(this);
        pagerAdapter = new CommonFragmentLeakStateAdapter(fragmentManager, tabTitles);

        if (AnchorDetailConfig.isShowChat()) {
            tabTitles.add("聊天");
            pagerAdapter.addFragment(LiveChatFragment.newInstance(roomParams));
        }

        if (AnchorDetailConfig.isShowPrivateChat() && isFansUser(liveDetail.getAnchorDetail()) && liveDetail.getIsGreenLive() == 0) {
            tabTitles.add("私聊");
            pagerAdapter.addFragment(LivePrivateChatFragment.newInstance(AnchorDetailConfig.getPrivateLink()));
        }

        tabTitles.add("主播");
        pagerAdapter.addFragment(AnchorInfoNewFragment.newInstance(roomParams.getAnchorUserId(), liveParams.getAnchorId()));
        // Guess appears only for sport ids "1" and "2".
        if (AnchorDetailConfig.isShowGuess() && ("1".equals(roomParams.getSportId()) || "2".equals(roomParams.getSportId()))) {
            tabTitles.add("竞猜");
            pagerAdapter.addFragment(LiveGuessFragment.newInstance(roomParams.getMatchId()));
        }
        tabTitles.add("排行榜");
        pagerAdapter.addFragment(AnchorRankFragment.newInstance(roomParams));
        if (AnchorDetailConfig.isShowMaterial()) {
            tabTitles.add("红单");
            MaterialParams params = new MaterialParams();
            params.setMatchId(roomParams.getMatchId());
            params.setAnchorUserId(roomParams.getAnchorUserId());
            params.setType(1);
            pagerAdapter.addFragment((BaseFragment) ARouter.getInstance()
                    .build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params", params)
                    .navigation());
        }
        // riskFlag defaults to true, so the related-video tab appears only after the flag has been
        // stored as false.
        if (!SpUtil.getBoolean("riskFlag", true)) {
            tabTitles.add("相关视频");
            pagerAdapter.addFragment(LiveAboutVideoFragment.newInstance(roomParams));
        }

        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so every page stays alive while others are
        // swiped past.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabLayout.t(viewPager, tabTitles);
        tabLayout.setTabLayoutGravity(17);
        // 设置默认选中项
        selectTab(liveParams.getTabName());
        VibratorManager.INSTANCE.addVibrate(tabLayout);
    }

    /**
     * Builds the controller and every overlay component once. bindController reattaches this same
     * set whenever a new player is made.
     */
    private void initVideoComponents() {
        videoController = new AnchorVideoController(this);
        // Orientation stays disabled until playUrl enables it, and onLiveStatusChanged disables it
        // again when the anchor leaves.
        videoController.setEnableOrientation(false);
        videoController.setAdaptCutout(true);
        videoController.setCanChangePosition(false);
        matchPrepareView = new MatchPrepareView(this);
        matchErrorView = new MatchErrorView(this);
        liveControlView = new AnchorLiveControlView(this);
        videoController.setFullScreenListener(fullScreenListener);
        liveControlView.setFullScreenListener(fullScreenListener);
        titleView = new AnchorTitleView(this);
        backView = new AnchorBackView(this);
        completeView = new AnchorCompleteView(this);
        gestureView = new MatchGestureView(this);
        danmuSettingView = new AnchorDanmuSettingView(this);
        resolutionOptionsView = new ResolutionOptionsView(this);
        resolutionPromptView = new ResolutionPromptView(this);
        watermarkView = new WatermarkView(this);
        anchorAdView = new AnchorAdView(this);
        liveControlView.getResolutionFl().setOnClickListener(this::onResolutionClick);
    }

    private boolean isTrafficReportEnabled() {
        return SpUtil.getBoolean("flow_config_switch", false);
    }

    /**
     * Non-null anchors whose fansType parses to 1 count as fans; null anchors never do.
     */
    private boolean isFansUser(LiveDetailEntityV4.AnchorDetailBean anchor) {
        return anchor != null && StringParser.toInt(anchor.getFansType()) == 1;
    }

    private void updatePrivateChatTab(boolean following) {
        try {
            if (liveDetail != null && liveDetail.getIsGreenLive() != 0) {
                return;
            }

            // Following inserts the private chat at index 1, after the chat tab, when initTabs
            // would show it; unfollowing removes it wherever it is. Green rooms never change tabs.
            // Failures such as a missing adapter before initTabs has run are caught and ignored.
            int privateChat = tabTitles.indexOf("私聊");
            if (following && privateChat < 0 && AnchorDetailConfig.isShowPrivateChat()) {
                tabTitles.add(1, "私聊");
                pagerAdapter.insertFragment(LivePrivateChatFragment.newInstance(AnchorDetailConfig.getPrivateLink()), 1);
            } else if (!following && privateChat >= 0) {
                tabTitles.remove(privateChat);
                pagerAdapter.removeFragment(pagerAdapter.getItem(privateChat));
            } else {
                return;
            }
            tabLayout.k();
            tabLayout.t(viewPager, tabTitles);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * A retry reruns the whole load: loading page, detail request and, when logged in, a user
     * refresh.
     */
    private void onRetryClick(View view) {
        initData();
    }

    /**
     * Rebroadcasts a fresh count on the shared count key. The observer in bindEvent then writes it
     * into liveDetail and redraws it. Failed results and a missing player are ignored.
     */
    private void onOnlineCountChanged(LiveDataResult<String> result) {
        try {
            if (result == null || !result.isSuccess() || videoView == null) {
                return;
            }

            if (videoView.getVisibility() == View.VISIBLE && liveControlView != null) {
                LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post(result.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isSuccess is not checked. A non-empty URL is added to the manager, and then the manager's
     * default URL is played with a Referer header in every case.
     */
    private void onPlayUrlResult(LiveDataResult<String> result) {
        if (result == null || videoManager == null) {
            return;
        }

        String url = result.getData();
        if (!TextUtils.isEmpty(url)) {
            videoManager.addUrl(url);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", DomainCacheManager.getInstance().getReferer());
        playUrl(videoManager.getDefaultUrl(), headers);
    }

    /**
     * A false status shows the leave overlay and stops everything tied to playback. A true status
     * only sets canPlay and restarts nothing.
     */
    private void onLiveStatusChanged(Boolean status) {
        try {
            // A null status throws when it is unboxed, and the catch swallows it, leaving canPlay
            // as it was.
            canPlay = status;
            if (!canPlay) {
                // 不能播放时显示主播离开的遮盖图并停止播放
                leftImage.setVisibility(View.VISIBLE);
                loginLimitManager.setCanPlay(canPlay);
                viewModel.stopTimer();
                if (netSpeedManager != null) {
                    netSpeedManager.stop();
                    netSpeedManager.setSpeedEvent(null);
                }

                if (videoView != null) {
                    exitFullScreen();
                    if (videoController != null) {
                        videoController.setEnableOrientation(false);
                    }
                    videoView.pause();
                    videoView.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a true refresh result is broadcast; false or failed refreshes do nothing.
     */
    private void onFollowChanged(LiveDataResult<Boolean> result) {
        if (result.isSuccess() && result.getData()) {
            FollowState.postFollowChangeEvent(true, roomParams.getAnchorUserId());
        }

    }

    /**
     * Turns a follow or unfollow result into a toast. The broadcast event comes back through
     * onFollowStateChanged, which redraws the follow UI.
     */
    private void onFollowResult(LiveDataResult<Boolean> result) {
        hideDialogLoading();
        if (result.isSuccess()) {
            boolean following = result.getData();
            if (following) {
                showToastMsgLong("关注成功");
            } else {
                showToastMsgLong("已取消");
            }
            if (following) {
                attentionManager.onFollowSuccess();
            }

            FollowState.postFollowChangeEvent(following, roomParams.getAnchorUserId());
        } else {
            showToastMsgLong(result.getErrorMsg());
        }
    }

    /**
     * Follow events for any other anchor are ignored, because FollowState is shared by every
     * screen.
     */
    private void onFollowStateChanged(FollowState event) {
        if (event == null) {
            return;
        }

        String anchorId = event.getUserId();
        if (!roomParams.getAnchorUserId().equals(anchorId)) {
            return;
        }
        updateFollowState(event.isFollow(), event.getUserId());
    }

    /**
     * Dismisses the prompt and follows. requestFollow only ever follows, never unfollows.
     */
    private void onAttentionClick(View view) {
        attentionManager.dismiss();
        requestFollow();
    }

    /**
     * Repeated fast clicks on the same view id are dropped before the loading dialog opens.
     */
    private void onFollowClick(View view) {
        if (ButtonUtils.isFastClick(view.getId())) {
            return;
        }

        showDialogLoading();
        requestFollow();
    }

    /**
     * Shows the bet page in the bet layout under the tag Guess_Bet. The KEY_GUESS_BET_CLOSE
     * observer removes it by that same tag.
     */
    private void showGuessBet(BettingRequest bettingRequest) {
        onDefaultTabSelected();
        bettingRequest.setAnchorId(liveParams.getAnchorId());
        GuessBetFragment guessBetFragment = GuessBetFragment.newInstance(bettingRequest);

        fragmentManager.beginTransaction()
                .add(R.id.layout_live_bet, guessBetFragment, "Guess_Bet")
                .commit();
    }

    /**
     * Needs exactly three bitmaps, in the left, centre, right order requested by onDanmuMessage.
     * The message is dropped if the activity is finishing or the player is not visible.
     */
    private void addBubbleDanmu(String content, List<Bitmap> cacheBitmaps) {
        if (isFinishing()) {
            return;
        }

        // Any other bitmap count, such as a failed image load, skips the bubble.
        if (cacheBitmaps == null || cacheBitmaps.size() != 3 || videoView == null || videoView.getVisibility() != View.VISIBLE) {
            return;
        }

        videoView.addBubbleDanma(content, cacheBitmaps.get(0), cacheBitmaps.get(1), cacheBitmaps.get(2));
    }

    /**
     * Only playable rooms show danmaku, and empty messages are ignored. Link messages lose their
     * "**" markers, and other messages lose their &nbsp; entities.
     */
    private void onDanmuMessage(ChatMsgBody chatMsgBody) {
        if (!canPlay || chatMsgBody == null || TextUtils.isEmpty(chatMsgBody.getContent())) {
            return;
        }

        String content = "";
        // 1链接 0非链接
        if ("1".equals(chatMsgBody.getIsLink())) {
            content = DefaultV.orEmpty(chatMsgBody.getContent());
            if (content.contains("**")) {
                content = content.replace("**", "");
            }
        } else {
            content = chatMsgBody.getContent();
            if (content.contains("&nbsp;")) {
                content = content.replaceAll("&nbsp;", "");
            }
        }

        // Type 0 draws plain text, type 11 draws a bubble, and every other type is ignored.
        if (chatMsgBody.getMsgType() == 0) {
            int color = Color.WHITE;
            String strColor = chatMsgBody.getContentColor();
            // White is the fallback for an empty colour, the three excluded colours, and any
            // string that Color.parseColor rejects.
            if (!TextUtils.isEmpty(strColor)
                    && !"#32343a".equalsIgnoreCase(strColor)
                    && !"#ff32343a".equalsIgnoreCase(strColor)
                    && !"#956A6A".equalsIgnoreCase(strColor)) {
                try {
                    color = Color.parseColor(strColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (videoView == null || videoView.getVisibility() != View.VISIBLE) {
                return;
            }
            videoView.addDanmu(content, color);

        } else if (chatMsgBody.getMsgType() == 11) {
            // content is reassigned above, so an effectively final copy is made for use in the
            // lambda.
            String text = content;
            viewModel.loadBubbleImages(chatMsgBody.getLeftUrl(), chatMsgBody.getCenterUrl(), chatMsgBody.getRightUrl(),
                    cacheBitmaps -> addBubbleDanmu(text, cacheBitmaps));
        }
    }

    private void onImageBackClick(View v) {
        onBackPressed();
    }

    /**
     * Logged-out viewers go to login. With no shareParams, which are set only for playable rooms,
     * a toast is shown. Otherwise the report provider is created once through ARouter and asked to
     * report the anchor with type 4.
     */
    private void onMoreClick(View view) {

        if (LoginManager.isLogin()) {
            if (null != shareParams) {
                if (reportProvider == null) {
                    reportProvider = (IReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
                    if (reportProvider != null) {
                        reportProvider.init(this);
                    }
                }
                if (null != reportProvider) {
                    reportProvider.report(roomParams.getAnchorUserId(), 4);
                }
            } else {
                showToastMsgShort("网络异常,请稍后再试！");
            }
        } else {
            NavigationUtils.toLogin(this);
        }

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The button's selected state is set by updateFollowState, so a click on a selected button
     * unfollows and a click on an unselected one follows.
     */
    private void onFollowButtonClick(View view) {
        if (!LoginManager.isLogin()) {
            NavigationUtils.toLogin(this);
            return;
        }

        if (PCLiveVM.isSelf(roomParams.getAnchorUserId())) {
            return;
        }

        if (view.isSelected()) {
            viewModel.cancelFollow(roomParams.getAnchorUserId());
        } else {
            viewModel.follow(roomParams.getAnchorUserId());
        }
    }

    private void onEmojiClick(View view) {
        try {
            if (inputDialog != null) {
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }

                inputDialog.showInput(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops to a circle, uses the default avatar as both placeholder and error image, and loads at
     * the given size.
     */
    protected void loadAvatar(String url, int width, int height, ImageView view) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        int avatarID = R.drawable.ic_user_default;
        options = options.placeholder(avatarID)
                .error(avatarID)
                .override(width, height);
        ImgLoadUtil.loadImage(mContext, url, view, avatarID, options);
    }

    /**
     * The anchor id text is always refreshed. The count changes only while the player is visible.
     * A non-numeric count throws inside the try and leaves the old text.
     */
    public void updateHotCount(LiveDetailEntityV4 anchor) {
        if (anchorIdView != null && roomParams != null) {
            anchorIdView.setText("主播ID:" + roomParams.getAnchorShowId());
        }
        if (videoView == null || videoView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (liveControlView == null) {
            return;
        }
        try {
            String onlineCount = anchor.getHotCount();
            if (TextUtils.isEmpty(onlineCount)) {
                onlineCount = "0";
            }

            BigDecimal decimal = new BigDecimal(onlineCount);
            // Counts above 10000 are divided by 10000 and rounded half up to two places. Example:
            // "123456" becomes 12.35万, and "25000" becomes 2.5万 because floatValue drops the
            // trailing zero. Exactly 10000 stays as "10000".
            if (decimal.intValue() > 10000) {
                decimal = decimal.divide(new BigDecimal(10000.00), 2, BigDecimal.ROUND_HALF_UP);
                liveControlView.getFollowCountView().setText(decimal.floatValue() + "万");
            } else {

                liveControlView.getFollowCountView().setText(anchor.getHotCount() != null ? anchor.getHotCount() + "" : "0");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks the user info rather than isLogin. Viewers who are the anchor do nothing, and
     * logged-out viewers go through LiveDetailsHelper.toLogin.
     */
    protected void requestFollow() {
        if (LoginManager.getUserInfo() != null) {
            if (PCLiveVM.isSelf(roomParams.getAnchorUserId())) {
                return;
            }
            viewModel.follow(roomParams.getAnchorUserId());
        } else {
            LiveDetailsHelper.toLogin(this);
        }
    }

    /**
     * Observers bound to this activity's lifecycle stop with it. Keys with the pageKey suffix are
     * private to this room, while the others, such as the online count, login, cast and bet keys,
     * are shared across screens.
     */
    @Override
    protected void bindEvent() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void b(int position) {
                onTabSelected(position);
            }

            @Override
            public void a(int position) {

            }
        });

        // A failure shows the error page, whose retry runs initData, and clears any floating
        // player so it is not reused later.
        viewModel.liveDetailResult.observe(this, liveDetailEntityV4LiveDataResult -> {
            if (liveDetailEntityV4LiveDataResult.isSuccess()) {
                hidePageLoading();
                bindLiveDetail(liveDetailEntityV4LiveDataResult.getData());
            } else {
                hidePageLoading();
                showPageError(liveDetailEntityV4LiveDataResult.getErrorMsg());

                PIPManager.getInstance().reset();
            }
        });

        setPageErrorRetryListener(this::onRetryClick);

        // Posts the title of the selected tab on a room key. An index beyond the titles posts an
        // empty string.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                String tab = "";
                if (tabTitles != null && tabTitles.size() > i) {
                    tab = tabTitles.get(i);
                }
                LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + pageKey, String.class).post(DefaultV.orEmpty(tab));

            }
        });

        // Danmaku arrive for this room only, through its pageKey key.
        LiveEventBus.get("event_danma" + pageKey, ChatMsgBody.class).observe(this, new Observer<ChatMsgBody>() {
            @Override
            public void onChanged(ChatMsgBody chatMsgBody) {
                onDanmuMessage(chatMsgBody);
            }
        });
        leftImage.setOnClickListener(this::onImageBackClick);

        titleView.getMoreView().setOnClickListener(this::onMoreClick);

        backView.setOnBackClickListener(this::onBackClick);
        titleView.getFollowView().setOnClickListener(this::onFollowButtonClick);
        titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View view) {
                // Clicks within 800 ms of the last one are ignored. Full screen is left first. A
                // selected button means casting is active, so the dialog offers to stop it;
                // otherwise devices are listed for the URL now playing.
                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }

                lastClickTime = System.currentTimeMillis();
                exitFullScreen();
                if (titleView.getShareSreenView().isSelected()) {
                    ChoiceDialog dialog = new ChoiceDialog(PCLiveActivity.this, "关闭投屏?");
                    dialog.setListener(new ChoiceDialog.SureOrCancelListener() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void sure() {
                            dialog.dismiss();
                            DlnaManager.getInstance().stopCast();
                        }
                    });

                    dialog.show();
                } else if (videoView != null) {
                    String url = videoView.getmUrl();
                    showDlnaDevices(url);
                }
            }
        });

        // Text the viewer sends is posted on a bus key for other components to pick up.
        if (inputDialog != null) {
            inputDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String content) {
                    LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).post(content);
                }
            });
        }

        liveControlView.setOnEmojiBtListener(this::onEmojiClick);
        liveControlView.setOnKeyboardListner(this::onKeyboardClick);
        // The orientation callback a forwards its flag, so turning to portrait closes the input
        // dialog.
        liveControlView.setOnScreenOrientationListener(new AnchorLiveControlView.ScreenOrientationChangeListener() {
            @Override
            public void a(boolean isLandscape) {
                dismissInputDialog(isLandscape);
            }
        });
        viewModel.onlineCountResult.observe(this, result -> {
            onOnlineCountChanged(result);
        });
        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).observe(this, count -> {
            // The key is shared by all rooms; a room whose detail never loaded has no count to show.
            if (liveDetail != null) {
                liveDetail.getBasic().setHotCount(count);
                updateHotCount(liveDetail);
            }
        });
        viewModel.highVideoUrlResult.observe(this, result -> {
            onPlayUrlResult(result);
        });
        // Live status changes for this room drive onLiveStatusChanged.
        LiveEventBus.get("KEY__LIVE_STATUS__" + pageKey, Boolean.class).observe(this, aBoolean -> {
            onLiveStatusChanged(aBoolean);
        });

        LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + pageKey, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                if (titleView != null && !TextUtils.isEmpty(title)) {
                    titleView.setTitle(title);
                }
            }
        });


        // kickedOut is set before finish, so isPipEnabled is false in the following onPause and
        // the player does not float.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + pageKey, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean kickedout) {
                showToastMsgShort("您已被踢出房间");
                kickedOut = true;
                finish();
            }
        });
        // Logged-out viewers get a toast and false. Logged-in choices go to DefinitionChange as
        // type 1, and its result is returned to the options view.
        resolutionOptionsView.setOnDefinitionClickListener(new ResolutionOptionsView.OnDefinitionClickListener() {
            @Override
            public boolean a(String definition) {
                if (!LoginManager.isLogin()) {
                    ToastUtils.f("请登录后设置分辨率");
                    return false;
                } else if (null != definitionChange) {
                    return definitionChange.onChange(definition, 1);
                }

                return false;
            }
        });

        viewModel.timerResult.observe(this, result -> {
            // The timer counts seconds, which is why it is multiplied by 1000 for the report.
            // Example: 30 reports 30000 ms, and 60 reports 60000 ms and also reloads the online
            // count if the player is visible.
            Long time = result.getData();
            Logan.k("0xLiveTimer", "time=" + time);
            // 每30秒上报一次
            if (time % 30L == 0L) {
                Logan.k("0xLiveTimer", "执行每30秒上报");
                viewModel.reportWatchTime(liveParams.getAnchorId(), time * 1000L);
            }
            // 每60秒刷新一次在线人数
            if (time % 60L == 0L && videoView != null && videoView.getVisibility() == View.VISIBLE) {
                viewModel.loadOnlineCount(roomParams.getRoomId());
            }
        });

        LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + pageKey, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                exitFullScreen();
            }
        });
        //登录成功的通知
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(PCLiveActivity.this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                viewModel.refreshUserInfo();
                viewModel.refreshFollowState(liveParams.getAnchorId());
                // After 500 ms on the main looper, loginLimitManager is told that login succeeded,
                // once the refresh requests have been sent.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loginLimitManager != null) {
                            loginLimitManager.onLoginSuccess(true);
                        }
                    }
                }, 500);
            }
        });

        // followStateResult only broadcasts a true state, while followResult reports both
        // directions to the viewer.
        viewModel.followStateResult.observe(this, result -> {
            onFollowChanged(result);
        });
        viewModel.followResult.observe(this, result -> {
            onFollowResult(result);
        });
        // Every follow broadcast, including ones this screen posted itself, returns here and is
        // filtered by anchor.
        FollowState.registerFollowChangeEvent(this, event -> {
            onFollowStateChanged(event);
        });
        attentionManager.setOnDialogShowType(new AttentionLiveManager.OnDialogShowType() {
            @Override
            public void onShowType(boolean isShowReport) {
                LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class)
                        .post(isShowReport);
            }
        });
        attentionManager.addAttentionListener(this::onAttentionClick);
        followLayout.setOnClickListener(this::onFollowClick);

        VibratorManager.INSTANCE.addVibrate(followLayout);
        // Any change in ad state reloads the ad for this anchor, and adResult passes it to
        // anchorAdView.
        LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + pageKey, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showGuestLogin) {
                viewModel.loadAd(roomParams.getAnchorId());
            }
        });
        viewModel.adResult.observe(this, new Observer<LiveDataResult<LiveAd>>() {
            @Override
            public void onChanged(LiveDataResult<LiveAd> result) {
                if (result.isSuccess() && anchorAdView != null) {
                    anchorAdView.setAd(result.getData());
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + pageKey, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LiveParams params = new LiveParams();
                params.setAnchorId(liveParams.getAnchorId());
                // Relaunches the same anchor through LiveLauncher with flag value 131072.
                params.setFlags(131072);
                LiveLauncher.launch(PCLiveActivity.this, params);
            }
        });

        // matchErrorView.o is called whenever this room's reconnect key fires.
        LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + pageKey, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                matchErrorView.o();
            }
        });

        // A shared cast-state key also updates the share-screen selection, alongside dlnaListener.
        LiveEventBus.get("key_cast_connect_state", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (titleView != null && titleView.getShareSreenView() != null) {
                            titleView.getShareSreenView().setSelected(aBoolean);
                        }
                    }
                });
        // Updates the badge on the 红单 tab when that tab exists; without it, the event is ignored.
        LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFocus) {
                int pos = tabTitles.indexOf("红单");
                if (pos != -1) {
                    tabLayout.v(pos, isFocus, R.drawable.ic_material_symbol);
                    tabLayout.s(pos, 14f, -7f);
                }
            }
        });
        LiveEventBus.get("KEY_GUESS_BET", BettingRequest.class).observe(this, this::showGuessBet);
        // Reruns the selection callback for the current tab and removes the bet page by its tag.
        LiveEventBus.get("KEY_GUESS_BET_CLOSE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onTabSelected(tabLayout.getCurrentTab());
                Fragment fragment = fragmentManager.findFragmentByTag("Guess_Bet");
                if (fragment != null) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Plays the opening message once per full run. Any running animation is cleared first, and the
     * message plays only if the detail has a non-empty message with status "1".
     */
    public void executeFocusAnimation(View focusView) {
        clearFocusAnimation();
        // A completed run of 9000 ms or more blocks every later replay, including those from
        // full-screen changes and back presses.
        if (focusAnimDuration >= 9000) {
            return;
        }

       if (liveDetail == null || TextUtils.isEmpty(liveDetail.getOpeningMessage()) ||
                !"1".equals(liveDetail.getOpeningMessageStatus())) {
            return;
        }

        long startTimeMillis = System.currentTimeMillis();
        this.focusView = focusView;
        EditText editText = focusView.findViewById(R.id.tx_focus_view);
        editText.setText(liveDetail.getOpeningMessage());
        this.focusView.setVisibility(View.VISIBLE);
        // Posted so that the view, which has just been made visible, is laid out before its width
        // is read.
        this.focusView.post(new Runnable() {
            @Override
            public void run() {
                startFocusAnimation(startTimeMillis);
            }
        });
    }

    /**
     * Announces on this room's key that the screen is finishing, and stops speed monitoring so no
     * late switch reaches a closing activity.
     */
    @Override
    public void finish() {
        super.finish();
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + pageKey, String.class).post("");
        if (netSpeedManager != null) {
            netSpeedManager.stop();
            netSpeedManager.setSpeedEvent(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_details;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Shows the loading page and requests the detail. liveDetailResult in bindEvent handles both
     * success and failure.
     */
    @Override
    protected void initData() {
        showPageLoading();
        viewModel.loadLiveDetail(liveParams.getAnchorId());
        if (LoginManager.isLogin()) {
            viewModel.refreshUserInfo();
        }
    }

    /**
     * Creates the view model and roomParams before the views exist, since initView reads the
     * screen width stored here.
     */
    @Override
    public void initVM() {
        viewModel = getViewModel(PCLiveVM.class);
        // 按页面标识登记直播状态提供者
        BaseLiveActivity.providerMap.put(pageKey, new WeakReference<>(liveProvider));
        roomParams = new LiveRoomParams();
        roomParams.setAnchorId(liveParams.getAnchorId());
        roomParams.setPageKey(pageKey);
        roomParams.setPlatform(viewModel.getPlatform());
        roomParams.setScreenWidth(ScreenUtils.getScreenWidth(this));
    }

    /**
     * Creates the managers and finds the views. It also sizes the status spacer and makes the
     * video container 16:9.
     */
    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        inputDialog = new InputTextMsgDialog(this);
        attentionManager = new AttentionLiveManager(mContext, fragmentManager, this);
        loginLimitManager = new LiveLoginLimitManager(this, fragmentManager);
        loginLimitManager.setDefinitionChangeListener(definitionChange);
        netSpeedManager = new LiveNetSpeedManager();
        netSpeedManager.setSpeedEvent(speedListener);

        DlnaManager.getInstance().addOnConnectListener(dlnaListener);
        videoContainer = findViewById(R.id.ll_live_video_container);
        leftImage = findViewById(R.id.ivLeftImage);
        placeholderView = findViewById(R.id.placeholder);
        liveImage = findViewById(R.id.liveImage);
        tabLayout = findViewById(R.id.slidingTabLayout);
        followLayout = findViewById(R.id.layout_follow_view);
        followLayout.setBackground(SkinCompatResources.g(getContext(), R.drawable.main_vp_right_attention_selector));
        viewPager = findViewById(R.id.viewPager);
        statusView = findViewById(R.id.statusView);
        initVideoComponents();
        videoFrame = (FrameLayout) findView(R.id.fl_live_video_container);
        betTitleLayout = (LinearLayout) findView(R.id.layout_bet_title);
        betLayout = (FrameLayout) findView(R.id.layout_live_bet);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = getStatusHeight();
        statusView.setLayoutParams(layoutParams);
        // Example: a 1080 px screen width gives 1080 * 9 / 16f = 607.5, stored as 607.
        // CacheVideoHeightManager keeps the same value.
        int height = (int) (roomParams.getScreenWidth() * 9 / 16f);
        roomParams.setVideoHeight(height);
        layoutParams = videoContainer.getLayoutParams();
        layoutParams.height = height;
        videoContainer.setLayoutParams(layoutParams);

        CacheVideoHeightManager.setHeight(height);
        textViewVertical = findViewById(R.id.textViewVertical);
        anchorIdView = findViewById(R.id.tv_anchor_id);
        if (EcupSkinManager.getInstance().isEcupSkin()) {
            // 调整主播ID的左边距
            ViewGroup.LayoutParams layoutParamsviewgroup = anchorIdView.getLayoutParams();
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParamsviewgroup;
            margin.leftMargin = CommondUtil.dp2px(20);
            anchorIdView.setLayoutParams(margin);
        }
    }

    /**
     * Back press order: replay the message if playable, ignore presses inside the block window,
     * leave full screen, show the float-permission prompt once, and only then leave normally.
     */
    @Override
    public void onBackPressed() {
        // This replay runs even on presses that the block window then ignores.
        if (canPlay) {
            fullScreen = false;
            executeFocusAnimation(findViewById(R.id.focus_view));
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Presses within 600 ms after backBlockTime are ignored. Example: with backBlockTime at T,
        // a press at T+300 is dropped and a press at T+700 goes through.
        if (currentTimeMillis > backBlockTime && currentTimeMillis - backBlockTime < 600L) {
            return;
        }
        if (videoView != null && videoView.isFullScreen()) {
            exitFullScreen();
        } else {
            // The prompt appears only while it has not been marked and the float permission is
            // missing. Once it is dismissed, the next press exits normally.
            if (!SpUtil.isFlagSet("SP_LIVE_FLOAT_WINDOW_PROMPT")
                    && !FloatWindowManager.getInstance().hasPermission(this)) {
                BaseDialogFragment dialogFragment = new PromptDialog()
                        .setContent("开启悬浮窗权限可使用\n小屏播放功能")
                        .setConfirmText("去设置")
                        .setCancelText("我知道了")
                        .setOnConfirmListener(() -> openFloatWindowSetting());
                dialogFragment.setOnDismissListener(() -> setFloatWindowPrompted());
                dialogFragment.showDialog(fragmentManager);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Posts whether the new orientation is landscape on this room's key.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + pageKey, Boolean.class).post(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * The controller call y runs before releaseResources, because releaseResources nulls the
     * controller. DLNA release and focus cleanup run even if the teardown inside the try fails.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loginLimitManager) {
            loginLimitManager.stop();
        }
        if (null != videoController) {
            videoController.y();
        }
        // Clears every pending runnable on handler, which ends the self-rescheduling traffic loop.
        handler.removeCallbacksAndMessages(null);
        try {
            attentionManager.release();
            releaseResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DlnaManager.getInstance().release();

        clearFocusAnimation();
    }

    /**
     * Marks the app inactive, leaves full screen, and pauses unless the player is about to float.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ActiveStatusManager.INSTANCE.setActive(false);
        PointManager.getInstance().setActive(false);
        if (ViewUtils.INSTANCE.isViewValid(videoView)) {

            if (videoController != null && videoView != null && videoView.isFullScreen()) {
                videoController.I(this);
            }

            // Pauses when float is not allowed or the player is still full screen; otherwise
            // playback continues into the float window.
            if (videoView != null && (!isPipEnabled() || videoView.isFullScreen())) {
                videoView.pause();
            }
        }


        // 切到后台时转为画中画播放
        if (isPipEnabled() && videoView != null && !videoView.isFullScreen()) {
            // Gives the player a PIP controller with a PIP view bound to this anchor and page,
            // clears the danmaku on screen, and stores the player in PIPManager under pipKey.
            BaseVideoController controller = new LivePIPController(AppUtils.getContext());
            controller.p();
            LivePIPView pipView = new LivePIPView(AppUtils.getContext());
            pipView.setAnchorId(liveParams.getAnchorId());
            pipView.setPageKey(pageKey);
            controller.m(pipView);
            videoView.setVideoController(controller);
            videoView.clearDanmuOnScreen();
            PIPManager.getInstance().startFloat(pipKey, videoView);
            // From now on releaseResources leaves this player to PIPManager.
            pipStarted = true;
        }
    }

    /**
     * Takes the player back from the float window if it is there, reattaches the main controller
     * and frame, and restarts playback. It also restarts the login limit for logged-out viewers
     * and marks the app active.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The current player is released before it is swapped or restarted, so start begins the
        // stream again.
        if (ViewUtils.INSTANCE.isViewValid(videoView)) {
            videoView.release();
            if (PIPManager.getInstance().isFloating()) {
                PIPManager.getInstance().setFloating(false);
                Object passedView = PIPManager.getInstance().getPlayer(pipKey);
                videoView = (DanmukuVideoView) passedView;
                videoView.setVideoController(videoController);
                // setFloating(false) has taken it out of the float window, so attachView can add it here.
                attachView(videoFrame, videoView);

            } else {
                if (videoView != null) {
                    videoView.setVideoController(videoController);
                    attachView(videoFrame, videoView);
                }
            }
            videoView.start();
        }

        if (!LoginManager.isLogin() && loginLimitManager != null) {
            loginLimitManager.startLimit();
        }

        ActiveStatusManager.INSTANCE.setActive(true);
        PointManager.getInstance().setActive(true);
    }

    /**
     * Stops the login limit whenever the screen leaves view; onResume starts it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (loginLimitManager != null) {
            loginLimitManager.stop();
        }
    }

    private void onFixedTabSelected() {
    }

    private void onDefaultTabSelected() {
    }

    /**
     * Switches the stream to a definition by name. It is called with type 1 from the options view,
     * type 2 from the speed listener, and from loginLimitManager.
     */
    private static class DefinitionChange implements LiveVideo.OnDefinitionChangeListener {

        private WeakReference<PCLiveActivity> activityRef = null;

        public DefinitionChange(PCLiveActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean onChange(String definition, int type) {
            // A null name becomes empty, which skips the switch but still reports failure to
            // updateDefinitionPrompt.
            definition = DefaultV.orEmpty(definition);
            boolean result = false;
            PCLiveActivity activity = activityRef.get();
            if (activity == null) {
                return false;
            }

            if (activity.videoManager != null && !TextUtils.isEmpty(definition) && activity.videoView != null) {
                // The displayed name changes even when the URL turns out to be the same. Example:
                // picking 高清 whose URL is already playing updates the label but returns false.
                if (!definition.equals(activity.videoView.getDefinitionName())) {
                    activity.videoView.setDefinitionName(definition);
                    if (activity.resolutionOptionsView != null) {
                        activity.resolutionOptionsView.setCurrentDefinition(definition);
                    }
                }
                String url = activity.videoManager.getUrl(definition);
                // Restarts on the new URL with the old headers, so a Referer stays in place. Only
                // this path returns true.
                if (!TextUtils.isEmpty(url) && !url.equals(activity.videoView.getmUrl())) {
                    Map<String, String> headers = activity.videoView.getHeaders();
                    activity.videoView.release();
                    activity.videoView.setUrl(url, headers);
                    activity.videoView.start();
                    result = true;
                    Logan.k("0xAuto/change", "defintion=" + DefaultV.orEmpty(definition) + "url=" + DefaultV.orEmpty(url) + "/from=" + type);
                }
            }
            // The prompt is updated on both success and failure, after the activity check, so a
            // collected activity returns false without any prompt.
            activity.updateDefinitionPrompt(result, definition, type);
            return result;
        }
    }

}
