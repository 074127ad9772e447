/*
 * Keeps per-sport push settings in ScoreSettingHelper in step with a stored push flag. When the
 * flag for a sport is on, applySetting fetches that sport's setting list for the current user or
 * device, and applyPushSettings writes it on the main thread. When the flag is off, the helper's
 * current settings are read and written back unchanged in index order. Sport codes 1, 2, 5 and 3
 * select football, basketball, tennis and baseball. dispatchSettingError forwards errors to an
 * empty handler through sneakyThrow.
 */
package com.yb.ballworld.score.component.provider;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jinshi.sports.PushSettingErrorConsumer;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.data.SettingData;
import com.yb.ballworld.baselib.provider.ISettingProvider;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.utils.ScoreSettingHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

@Route(path = "/SETTING/setting_provider")
public class SettingProviderImpl implements ISettingProvider {

    /**
     * This per-instance API helper is used only for the push setting request.
     */
    MatchHttpApi matchApi = new MatchHttpApi();

    /**
     * Nothing is initialised here.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void applySetting(int matchType) {
        // The preference key is chosen by sport code, and the lookup defaults to true. Any other
        // code uses an empty key.
        if (SpUtil.getBoolean(matchType == 1 ? "f_attMatchPush" : matchType == 2 ? "b_attMatchPush_basket" : matchType == 5 ? "t_attMatchPush_tenis" : matchType == 3 ? "base_t_attMatchPush_Base" : "", true)) {
            // A logged-in user is identified by uid and anyone else by device id. For a sport code
            // outside 1, 2, 3 and 5, the request still runs but applyPushSettings ignores the
            // result.
            matchApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + "/qiutx-score/v1/match/push/set/list"))
                    .a("sportId", matchType)
                    .a("userId", LoginManager.isLogin() ? LoginManager.getUid() : AppUtils.getDeviceId())
                    .r(SettingData.class)
                    .subscribeOn(SchedulersUtils.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> applyPushSettings(matchType, response), new PushSettingErrorConsumer());
        } else {
            // When the flag is off, the existing settings are rebuilt into a list and passed to
            // the same setter that a fetched list would use.
            List<SettingData> data = new ArrayList<>();
            if (matchType == 1) {
                SimpleArrayMap<String, SettingData> map = ScoreSettingHelper.getFootballSettings();
                // map.get(map.keyAt(i)) yields the value at index i, so a map with three entries
                // produces a list of three in index order.
                for (int i = 0, size = map.size(); i < size; i++) {
                    data.add(map.get(map.keyAt(i)));
                }
                ScoreSettingHelper.setFootballSettings(data);
            } else if (matchType == 2) {
                SimpleArrayMap<String, SettingData> map = ScoreSettingHelper.getBasketballSettings();
                for (int i = 0, size = map.size(); i < size; i++) {
                    data.add(map.get(map.keyAt(i)));
                }
                ScoreSettingHelper.setBasketballSettings(data);
            } else if (matchType == 5) {
                SimpleArrayMap<String, SettingData> map = ScoreSettingHelper.getTennisSettings();
                for (int i = 0, size = map.size(); i < size; i++) {
                    data.add(map.get(map.keyAt(i)));
                }
                ScoreSettingHelper.setTennisSettings(data);
            } else if (matchType == 3) {
                SimpleArrayMap<String, SettingData> map = ScoreSettingHelper.getBaseballSettings();
                for (int i = 0, size = map.size(); i < size; i++) {
                    data.add(map.get(map.keyAt(i)));
                }
                ScoreSettingHelper.setBaseballSettings(data);
            }
        }
    }

    /**
     * The raw List from the response goes straight to the setter for the sport, and any other
     * sport code is ignored.
     */
    private static void applyPushSettings(int matchType, List data) throws Exception {
        if (matchType == 1) {
            ScoreSettingHelper.setFootballSettings(data);
        } else if (matchType == 2) {
            ScoreSettingHelper.setBasketballSettings(data);
        } else if (matchType == 5) {
            ScoreSettingHelper.setTennisSettings(data);
        } else if (matchType == 3) {
            ScoreSettingHelper.setBaseballSettings(data);
        }
    }

    /**
     * Errors are forwarded to the empty onSettingError, and any throwable from it is rethrown
     * unchecked.
     */
    public static void dispatchSettingError(ErrorInfo errorInfo) {
        try {
            SettingProviderImpl.onSettingError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void onSettingError(ErrorInfo errorInfo) throws Exception {

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the caught throwable is rethrown as it is.
        throw (T) thrown;
    }
}
