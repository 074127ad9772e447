/*
 * Backs the guess page. parseArguments or loadMatchInfo sets the match id that loadMatchDetail and
 * loadOdds use, so one of them must run first. Odds come back as exactly three rows in
 * PLAY_TYPE_IDS order, and each row is compared with the row at the same position from the
 * previous load to mark rises and falls. Bets report through betResult and use the owner given to
 * setOwner.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.DetailsIndexItem;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.score.data.MatchIndex;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.user.data.UserHttpApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞猜：赛事信息、指数（让球 / 大小球 / 独赢）、用户余额和下注
 */
public class GuessVM extends BaseViewModel {
    /** 玩法的初盘和即时盘 typeId，顺序即列表顺序：让球、大小球、独赢 */
    private static final String[][] PLAY_TYPE_IDS = {{"1", "121"}, {"3", "122"}, {"2", "128"}};
    private static final String[] PLAY_NAMES = {"让球", "大小球", "独赢"};

    private final LiveHttpApi liveHttpApi = new LiveHttpApi();
    private final UserHttpApi userHttpApi = new UserHttpApi();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lifecycle owner for the bet callback. placeBet passes whatever is set here, so setOwner must
     * be called first.
     */
    private LifecycleOwner owner;
    private String matchId;
    /**
     * Rows from the previous loadOdds, null until the first success. They are indexed by play
     * type, so lastOdds.get(i) always holds the same play as row i.
     */
    private List<DetailsIndexItem> lastOdds;

    public final LiveDataWrap<List<DetailsIndexItem>> oddsData = new LiveDataWrap<>();
    public final LiveDataWrap<MatchItemBean> matchInfo = new LiveDataWrap<>();
    public final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public final LiveDataWrap<Object> betResult = new LiveDataWrap<>();

    public GuessVM(@NonNull Application application) {
        super(application);
    }

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            matchId = arguments.getString("matchId");
        }
    }

    public void loadMatchDetail() {
        loadMatchInfo(matchId, false);
    }

    /**
     * withFocus: 带上本地关注状态（getMatchDetailWithFocus），否则只取简要信息
     */
    public void loadMatchInfo(String matchId, boolean withFocus) {
        // Stored so that later loadOdds and loadMatchDetail calls use this match.
        this.matchId = matchId;
        if (withFocus) {
            liveHttpApi.getMatchDetailWithFocus(matchId, new ScopeCallback<MatchItemBean>(this) {
                @Override
                public void onSuccess(MatchItemBean data) {
                    matchInfo.setData(data);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    matchInfo.setError(errCode, errMsg);
                }
            });
        } else {
            liveHttpApi.getMatchDetailLite(matchId)
                    .as(RxLife.e(this))
                    .b(matchInfo::setData, (OnError) info -> matchInfo.setError(info.getErrorCode(), info.getErrorMsg()));
        }
    }

    /**
     * 指数按玩法排成三行；与上一次相比的升降记在每行的赔率上
     */
    public void loadOdds() {
        liveHttpApi.getMatchIndexes(matchId)
                .as(RxLife.e(this))
                .b(indexes -> {
                    List<DetailsIndexItem> items = new ArrayList<>();
                    for (int i = 0; i < PLAY_TYPE_IDS.length; i++) {
                        MatchIndex index = findIndex(indexes, PLAY_TYPE_IDS[i]);
                        // On the first load there is no previous row, so no change is marked.
                        MatchIndex last = lastOdds != null ? lastOdds.get(i).data : null;
                        if (index != null && last != null) {
                            // Each of the three odds is compared on its own; a value missing now
                            // or before counts as unchanged.
                            index.setOddsChange(compare(index.valueForType1, last.valueForType1),
                                    compare(index.valueForType2, last.valueForType2),
                                    compare(index.valueForTypeX, last.valueForTypeX));
                        }
                        // A play with no matching index still gets a row with null data, so the
                        // list always has three entries and the positions line up on the next
                        // load.
                        items.add(new DetailsIndexItem(i, PLAY_NAMES[i], index));
                    }
                    lastOdds = items;
                    oddsData.setData(items);
                }, (OnError) info -> oddsData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Takes the first index whose typeId matches either the initial or the live id of the play. A
     * null list or no match gives null.
     */
    private static MatchIndex findIndex(List<MatchIndex> indexes, String[] typeIds) {
        if (indexes != null) {
            for (MatchIndex index : indexes) {
                if (typeIds[0].equals(index.getTypeId()) || typeIds[1].equals(index.getTypeId())) {
                    return index;
                }
            }
        }
        return null;
    }

    private static int compare(String now, String before) {
        if (now == null || before == null) {
            return 0;
        }
        // Sign of Float.compare of now against before: "1.95" after "1.90" is positive, a rise,
        // and equal strings give 0.
        return Float.compare(StringParser.toFloat(now), StringParser.toFloat(before));
    }

    /** 先给出本地保存的用户信息，再从服务端刷新 */
    public void loadUserInfo() {
        refreshUserInfo(true);
    }

    /**
     * showCached: 刷新前先给出本地保存的用户信息
     */
    public void refreshUserInfo(boolean showCached) {
        if (showCached) {
            // Uses setValue, so refreshUserInfo must be called on the main thread.
            userInfo.setValue(LoginManager.getUserInfo());
        }
        userHttpApi.getUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    // Only non-null data is saved, but null is still emitted to observers.
                    LoginManager.saveUserInfo(data);
                }
                userInfo.setValue(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure, observers get the locally saved user info again.
                userInfo.setValue(LoginManager.getUserInfo());
            }
        });
    }

    /** 下注；结果回到主线程后发给 betResult */
    public void placeBet(BettingRequest request) {
        liveHttpApi.placeBet(request, new LifecycleCallback<Object>(owner) {
            @Override
            public void onSuccess(Object data) {
                // Set through the main handler, so betResult always changes on the main thread.
                mainHandler.post(() -> betResult.setData(data));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                mainHandler.post(() -> betResult.setError(errCode, errMsg));
            }
        });
    }
}
