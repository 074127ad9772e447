/*
 * Serves the live room's data. Each load method sends one request and writes its data or its error
 * into its own LiveDataWrap for the activity to observe. A watch timer ticks on the main looper
 * and counts seconds until it is stopped, and onCleared stops it. Follow results and bubble images
 * are handed over through the main-thread handler.
 */
package com.yb.ballworld.main.liveroom.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.data.live.data.entity.LiveAd;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.sharesdk.ShareSdkParamBean;
import com.yb.ballworld.launcher.entity.LiveRoomParams;
import com.yb.ballworld.user.data.UserHttpApi;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * 直播间：详情、关注、观看计时和上报、在线人数、广告、高清地址和气泡弹幕图片
 */
public class PCLiveVM extends BaseViewModel {
    private final LiveHttpApi liveHttpApi = new LiveHttpApi();
    private final UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Main-looper handler shared by the timer, the follow callback and the bubble-image loader, so
     * their results reach observers on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 观看秒数，计时中每秒加一 */
    private long time;
    /**
     * Stops startTimer from queuing a second chain of ticks, which would count two seconds every
     * second.
     */
    private boolean timing;

    public final LiveDataWrap<LiveDetailEntityV4> liveDetailResult = new LiveDataWrap<>();
    public final LiveDataWrap<String> onlineCountResult = new LiveDataWrap<>();
    public final LiveDataWrap<String> highVideoUrlResult = new LiveDataWrap<>();
    public final LiveDataWrap<Boolean> followStateResult = new LiveDataWrap<>();
    public final LiveDataWrap<Boolean> followResult = new LiveDataWrap<>();
    public final LiveDataWrap<Long> timerResult = new LiveDataWrap<>();
    public final LiveDataWrap<LiveAd> adResult = new LiveDataWrap<>();

    /**
     * Re-posts itself every 1000 ms until stopTimer removes it; after 3 ticks, time is 3 and
     * observers have seen 1, 2 and 3.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time++;
            timerResult.setData(time);
            mainHandler.postDelayed(this, 1000);
        }
    };

    public PCLiveVM(@NonNull Application application) {
        super(application);
    }

    /** 是不是当前登录用户自己 */
    public static boolean isSelf(String userId) {
        // False when logged out; otherwise the numeric uid is turned into a string for the
        // comparison, so "123" matches uid 123 and null never matches.
        return LoginManager.isLogin() && String.valueOf(LoginManager.getUid()).equals(userId);
    }

    public String getPlatform() {
        return "android";
    }

    private Long currentUserId() {
        return LoginManager.isLogin() ? LoginManager.getUid() : null;
    }

    public void loadLiveDetail(String anchorId) {
        liveHttpApi.getLiveDetail(anchorId, currentUserId(), null, new ScopeCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                // A response whose parts all failed is routed to onFailed with -1, so observers
                // see an error rather than an empty detail.
                if (data.allPartsFailed()) {
                    onFailed(-1, "网络开了小差~");
                } else {
                    liveDetailResult.setData(data);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                liveDetailResult.setError(errCode, errMsg);
            }
        });
    }

    /** 登录后重新取主播详情里的关注状态 */
    public void refreshFollowState(String anchorId) {
        liveHttpApi.getLiveDetail(anchorId, currentUserId(), null, new ScopeCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                LiveDetailEntityV4.AnchorDetailBean anchor = data.getAnchorDetail();
                // True only when the detail has an anchor part whose fansType is "1"; a missing
                // anchor part counts as not following.
                followStateResult.setData(anchor != null && "1".equals(anchor.getFansType()));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                followStateResult.setError(errCode, errMsg);
            }
        });
    }

    public void refreshUserInfo() {
        userHttpApi.updateUserInfo();
    }

    public void follow(String anchorUserId) {
        liveHttpApi.followAnchor(anchorUserId, new FollowCallback(true));
    }

    public void cancelFollow(String anchorUserId) {
        liveHttpApi.cancelFollowAnchor(anchorUserId, new FollowCallback(false));
    }

    /** 关注成功给出 true，取消成功给出 false */
    private class FollowCallback extends ScopeCallback<Object> {
        private final boolean follow;

        FollowCallback(boolean follow) {
            super(PCLiveVM.this);
            this.follow = follow;
        }

        @Override
        public void onSuccess(Object data) {
            // Set through the main handler, whatever thread the callback runs on.
            mainHandler.post(() -> followResult.setData(follow));
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            mainHandler.post(() -> followResult.setError(errCode, errMsg));
        }
    }

    /** 机器人主播的高清地址 */
    public void loadHighVideoUrl(String vid) {
        // Request on the live base URL with the vid; the first lambda passes its string to
        // highVideoUrlResult, and the OnError lambda copies the error code and message.
        liveHttpApi.getApi(RxHttp.u(liveHttpApi.getLiveBaseUrl() + "/anonymous/v1/room/video/url"))
                .a("vid", vid)
                .q(String.class)
                .as(RxLife.e(this))
                .b(highVideoUrlResult::setData, (OnError) info -> highVideoUrlResult.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    public void startTimer() {
        // Calls made while the timer is already running are ignored. The first tick comes 1000 ms
        // after the first call.
        if (!timing) {
            timing = true;
            mainHandler.postDelayed(tick, 1000);
        }
    }

    public void stopTimer() {
        // time is not reset, so a later startTimer carries on from the last count.
        timing = false;
        mainHandler.removeCallbacks(tick);
    }

    /** 上报观看时长（毫秒），以秒发送 */
    public void reportWatchTime(String anchorId, long watchMillis) {
        // Milliseconds become whole seconds by integer division: 65400 ms is sent as 65. Success
        // and failure are both ignored.
        liveHttpApi.reportWatchDuration(String.valueOf(LoginManager.getUid()), anchorId, watchMillis / 1000, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });
    }

    public void loadOnlineCount(String roomId) {
        liveHttpApi.getRoomOnlineAmount(roomId, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                onlineCountResult.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onlineCountResult.setError(errCode, errMsg);
            }
        });
    }

    public void loadAd(String anchorId) {
        liveHttpApi.getInteractiveAd(anchorId, new ScopeCallback<LiveAd>(this) {
            @Override
            public void onSuccess(LiveAd data) {
                adResult.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                adResult.setError(errCode, errMsg);
            }
        });
    }

    /** 分享直播间：标题、简介和主播头像 */
    public ShareSdkParamBean getShareParams(LiveDetailEntityV4 liveDetail, LiveRoomParams roomParams) {
        // The title comes from the live detail, and the description and image come from the room
        // params.
        return new ShareSdkParamBean(liveDetail.getLiveTitle(), roomParams.getRoomDesc(), roomParams.getHeadImage(), null);
    }

    /**
     * 气泡弹幕的左、中、右三张图；三张都取到时回调，否则回调 null
     */
    public void loadBubbleImages(String leftUrl, String centerUrl, String rightUrl, OnBubbleImagesListener listener) {
        // Runs on its own thread because each submit().get() blocks until its bitmap is ready. The
        // three images are fetched one after another.
        new Thread(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            try {
                for (String url : new String[]{leftUrl, centerUrl, rightUrl}) {
                    // An empty URL stops the loop and gives null, even if earlier images have
                    // already loaded.
                    if (TextUtils.isEmpty(url)) {
                        bitmaps = null;
                        break;
                    }
                    bitmaps.add(Glide.with(getApplication()).asBitmap().load(url).submit().get());
                }
            } catch (Exception e) {
                // Any failure, interruption included, also gives null, so the listener gets either
                // all three bitmaps in left, centre, right order or null.
                bitmaps = null;
            }
            // Copied into a variable that is never reassigned, because the lambda below cannot
            // capture the reassigned bitmaps.
            List<Bitmap> result = bitmaps;
            mainHandler.post(() -> listener.onLoaded(result));
        }).start();
    }

    public interface OnBubbleImagesListener {
        void onLoaded(List<Bitmap> bitmaps);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopTimer();
    }
}
