/*
 * Backs the splash screen with LiveData for a one-second countdown and for the launch image. It
 * also decides from the install channel whether the guide shows and whether menu config must load.
 * The constructor reads the channel once, and every channel check compares it with VIP_CHANNEL,
 * whose match bypasses guide and config lookups. loadImage picks a cached launch entry off the
 * main thread and hands it to imageData. startTimer and stopTimer drive a Handler loop that counts
 * time down to 0 and then sets isTimerFinish.
 */
package com.pelrorex.douqiu.xmsport.ui.vm;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scorenet.sncomponent.loglib.Logan;
import com.pelrorex.douqiu.xmsport.httpapi.SplashHttpApi;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.utils.DisplayUtil;
import com.yb.ballworld.common.utils.ImageUtils;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.utils.TimeUtil;
import com.yb.ballworld.common.utils.device.EmulatorCheckUtil;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.config.welcome.WelcomeConfig;
import com.yb.ballworld.information.ui.home.bean.LaunchImg;
import com.yb.ballworld.rxjava.RxJavaUtils;
import com.yb.ballworld.rxjava.task.RxAsyncTask;

import java.io.File;
import java.util.List;

/**
 * 闪屏页View Model
 */
public class SplashVM extends BaseViewModel {

    /**
     * Static, so every SplashVM and the static listener share it. It carries true when config has
     * loaded or is not needed and false when loading failed.
     */
    public static LiveDataWrap<Boolean> channelLoadData = new LiveDataWrap<>();

    /**
     * Compared with equals on the constant, so a null channel never counts as the VIP channel.
     */
    private static final String VIP_CHANNEL = "0";

    public SplashVM(@NonNull Application application) {
        super(application);

        channel = AppUtils.getChannel();

        Logan.log("0xSplash/channel", "channel=" + DefaultV.nonNull(channel));
    }

    private String channel;

    public LiveDataWrap<Long> timerData = new LiveDataWrap<>();
    public LiveDataWrap<LaunchImg> imageData = new LiveDataWrap<>();

    /**
     * 倒计时时长（秒）
     */
    private long time = 4;

    /**
     * isTimerStart is set only by startTimer and never cleared. isTimerFinish is set only by the
     * runnable once time reaches 0.
     */
    private boolean isTimerStart = false;
    private boolean isTimerFinish;

    /**
     * The VIP channel always gets the guide; other channels follow WelcomeConfig. The result is
     * logged before it is returned.
     */
    public boolean enableShowGuide() {

        boolean value;

        if (VIP_CHANNEL.equals(channel)) {
            value = true;
        } else {
            value = WelcomeConfig.isGuideEnabled();
        }

        Logan.log("0xSplash/channel", "enableShowGuide=" + value);

        return value;

    }

    public boolean getPermissionSwitch() {

        return SplashHttpApi.getPermissionSwitchCache();

    }

    /**
     * The VIP channel reports config as present without consulting MenuConfigHelper.
     */
    public boolean hasChannelConfig() {

        boolean value;

        if (VIP_CHANNEL.equals(channel)) {
            value = true;
        } else {
            value = MenuConfigHelper.getInstance().hasConfig();
        }

        Logan.log("0xSplash/channel", "hasChannelConfig=" + value);

        return value;

    }

    /**
     * Only checks that the key exists; an unparseable list or one with no active entry still
     * returns true, and loadImage then falls back to an empty LaunchImg.
     */
    public boolean hasImageConfig() {
        return SpUtil.contains("SP_LAUNCH_IMG_LIST");
    }

    public boolean isFinishTimer() {
        return isTimerFinish;
    }

    /**
     * The stored int means -1 not yet checked, 1 suspect and 0 not suspect. The emulator check
     * therefore runs at most once while the stored value persists. With detection disabled the
     * method returns false without reading it.
     */
    public boolean isSuspectDevice(Context context) {
        if (DebugUtils.isDetectEnabled()) {
            int save = SpUtil.getInt("is_suspect_device", -1);
            if (save == -1) {
                boolean deviceInfo = EmulatorCheckUtil.checkEmulator(context,
                        emulatorInfo -> System.out.println("emulatorInfo:" + emulatorInfo));
                SpUtil.putInt("is_suspect_device", deviceInfo ? 1 : 0);
                if (deviceInfo) {
                    return true;
                }
            } else if (save == 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isTimerStart() {
        return isTimerStart;
    }

    /**
     * True only when detection is enabled, the address property is non-empty and the port is not
     * -1. The port is parsed from its property, or from a fallback constant when that is absent. A
     * non-numeric port string makes parseInt throw out of this method.
     */
    public boolean isWifiProxy(Context context) {
        boolean isWifiProxy = false;
        if (DebugUtils.isDetectEnabled()) {
            String proxyAddress = System.getProperty(BaseCommonConstant.z);
            String portStr = System.getProperty(BaseCommonConstant.A);
            final int proxyPort = Integer.parseInt((portStr != null ? portStr : BaseCommonConstant.V1));
            if (!TextUtils.isEmpty(proxyAddress) && proxyPort != -1) {
                isWifiProxy = true;
            }
        }

        return isWifiProxy;
    }

    /**
     * Non-VIP channels start a load and attach the static listener, which posts the outcome. The
     * VIP channel posts true at once.
     */
    public void loadChannelConfig() {
        if (!VIP_CHANNEL.equals(channel)) {
            MenuConfigHelper.getInstance().loadConfig();
            MenuConfigHelper.getInstance().setLoadStatusListener(listener);
        } else {
            channelLoadData.postValue(true);
        }
    }

    public void loadImage() {

        RxJavaUtils.execute(new RxAsyncTask<String, LaunchImg>("") {

            @Override
            public LaunchImg doInThread(String env) {

                try {

                    String json = SpUtil.getString("SP_LAUNCH_IMG_LIST");

                    // Gson returns null for a missing (null) JSON string, so the loop below throws
                    // and the catch falls through to the empty LaunchImg.
                    List<LaunchImg> list = new Gson().fromJson(json, new TypeToken<List<LaunchImg>>() {
                    }.getType());

                    long now = System.currentTimeMillis();

                    for (LaunchImg bean : list) {

                        // An entry is active when status is 1 and now lies within [start, end]
                        // inclusive. For example, now equal to end still qualifies. The first
                        // active entry in list order wins.
                        long start = TimeUtil.parseTime(BaseCommonConstant.k, bean.getStartDate());
                        long end = TimeUtil.parseTime(BaseCommonConstant.k, bean.getEndDate());

                        if (bean.getStatus() == 1 && now >= start && now <= end) {

                            //图片
                            if (bean.getFileType() == 1) {

                                // An image entry is used only if its local file exists; otherwise
                                // the loop moves on to later entries. The bitmap is decoded
                                // against the screen width and height.
                                File file = new File(bean.getLocalPath());

                                if (file.exists()) {

                                    bean.setBitmap(ImageUtils.decodeBitmap(bean.getLocalPath(),
                                            DisplayUtil.getScreenWidth(AppUtils.getContext()),
                                            DisplayUtil.getScreenHeight(AppUtils.getContext())));
                                    return bean;

                                }

                            } else if (bean.getFileType() == 2) { //视频
                                // Video entries are returned without checking any local file.
                                return bean;
                            }

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returns an empty bean instead of null, so observers of imageData receive a value
                // even when nothing matched and must tell it apart by its fields.
                return new LaunchImg();

            }

            @Override
            public void doInUIThread(LaunchImg launchImg) {

                if (imageData != null) {

                    if (launchImg != null) {
                        imageData.setValue(launchImg);
                    }

                }

            }
        });

    }


    private final Handler handler = new Handler();
    /**
     * Each run subtracts one and publishes it. With time starting at 4, the first run (posted
     * immediately) publishes 3, then 2, 1 and 0 follow about a second apart. At 0 it sets
     * isTimerFinish and stops re-posting.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isTimerFinish) {

                time -= 1;

                if (time <= 0) {
                    time = 0;
                    isTimerFinish = true;
                }

                timerData.setValue(time);

                if (!isTimerFinish) {
                    handler.postDelayed(this, 1000);
                }

            }
        }
    };

    /**
     * Every call posts another runnable chain. Calling it twice without stopTimer leaves two
     * chains running, so the count drops twice per second.
     */
    public void startTimer() {

        isTimerStart = true;

        handler.post(runnable);

    }

    /**
     * Keeps time and isTimerFinish, so a later startTimer resumes from the remaining count. The
     * first tick is immediate, so a count stopped at 2 shows 1 right after restart.
     */
    public void stopTimer() {
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A no-op for the VIP channel, matching loadChannelConfig.
     */
    public void updateChannelConfig() {
        if (!VIP_CHANNEL.equals(channel)) {
            MenuConfigHelper.getInstance().updateConfig();
        }
    }

    private int tryCount = 0;

    /**
     * Static, so it holds no SplashVM reference. It maps config failure to false and completion to
     * true on the shared channelLoadData.
     */
    static MenuConfigHelper.OnLoadStatusListener listener = new MenuConfigHelper.OnLoadStatusListener() {
        @Override
        public void onFailed() {
            channelLoadData.postValue(false);
        }

        @Override
        public void onFinish() {
            channelLoadData.postValue(true);
        }


    };
}
