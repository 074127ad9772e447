/*
 * Loads the tournament groups for one sport and one region and publishes them on resultLiveData
 * for the screen to observe. titles() reads the region names from a string array, and a title's
 * position in that list doubles as the continent argument of loadData. Each load is registered
 * through onScopeStart with a ScopeCallback bound to this view model.
 */
package com.yb.ballworld.baselib.api;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.widget.drag.MatchLibGroup;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.Arrays;
import java.util.List;

/**
 * 资料库赛事：按球类（首页 tab，0 足球、1 篮球）和地区（子 tab）加载赛事分组
 */
public class MatchLibVM extends BaseViewModel {

    private final MatchHttpApi api = new MatchHttpApi();
    public LiveDataWrap<List<MatchLibGroup>> resultLiveData = new LiveDataWrap<>();

    public MatchLibVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 子 tab（地区）标题，位置即请求的 continent
     */
    public List<String> titles() {
        return Arrays.asList(AppUtils.getContext().getResources().getStringArray(R.array.matchlib_continents));
    }

    /**
     * 加载球类 tabIndex（sportId = tabIndex + 1）下第 position 个地区的赛事分组
     */
    public void loadData(int tabIndex, int position) {
        // Example: tabIndex 0 and position 3 ask getFollowTournaments for continent "3" and sport
        // "1"; both values go out as strings.
        onScopeStart(api.getFollowTournaments(String.valueOf(position), String.valueOf(tabIndex + 1),
                new ScopeCallback<List<MatchLibGroup>>(this) {
                    @Override
                    public void onSuccess(List<MatchLibGroup> data) {
                        resultLiveData.setData(data);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        // Failures go to the same LiveDataWrap through setError, so observers see
                        // both success and failure on one stream.
                        resultLiveData.setError(errCode, errMsg);
                    }
                }));
    }
}
