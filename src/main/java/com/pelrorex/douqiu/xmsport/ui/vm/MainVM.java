/*
 * Wraps two MainHttpApi calls for the main screen. One fetches the match tab list and stores it
 * through ScoreTabUtil, logging errors. The other posts an activation access log and, only on
 * success, sets a persisted flag.
 */
package com.pelrorex.douqiu.xmsport.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.scorenet.sncomponent.loglib.Logan;
import com.pelrorex.douqiu.xmsport.httpapi.MainHttpApi;
import com.yb.ballworld.common.api.bean.MatchTabBean;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.score.util.ScoreTabUtil;

public class MainVM extends BaseViewModel {

    private final MainHttpApi mainHttpApi;

    public MainVM(@NonNull Application application) {
        super(application);
        mainHttpApi = new MainHttpApi();
    }

    /**
     * On failure nothing is stored, so whatever tab data ScoreTabUtil saved earlier stays in
     * place.
     */
    public void getMatchTabList() {
        mainHttpApi.getMatchTabList(new ApiCallback<MatchTabBean>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                Logan.write("获取tab数据" + errCode + "  " + errMsg);
            }

            @Override
            public void onSuccess(MatchTabBean tabBean) {
                ScoreTabUtil.INSTANCE.saveMatchTab(tabBean);
            }
        });
    }

    /**
     * The callback is scoped to this view model, and failures are ignored. The
     * "ACTIVATION_ACCESS_LOG" flag is written only after a successful post and otherwise stays
     * unset.
     */
    public void report(int activateType) {
        mainHttpApi.postActivationAccessLog(activateType, new ScopeCallback<String>(this) {

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(String data) {
                SpUtil.putBoolean("ACTIVATION_ACCESS_LOG", true);
            }
        });
    }
}
