/*
 * Loads the list of tips for one match and publishes it to tipsData. Success sets the list as
 * data, and failure sets the error code and message, using a ScopeCallback bound to this view
 * model.
 */
package com.yb.ballworld.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.api.data.MatchTipsBean;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.List;

/**
 * Description 赛事信息
 */
public class MatchInfoVM extends BaseViewModel {


    MatchHttpApi api = new MatchHttpApi();

    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<MatchTipsBean>> tipsData = new LiveDataWrap<>();

    public void loadMatchTips(int matchId) {
        // Each call sends a fresh request, and the latest outcome replaces what tipsData held
        // before.
        api.getTipsList(matchId, new ScopeCallback<List<MatchTipsBean>>(this) {
            @Override
            public void onSuccess(List<MatchTipsBean> list) {
                tipsData.setData(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                tipsData.setError(code, msg);
            }
        });
    }


}
