/*
 * Sends a report of a user to the report path under the base URL and shows the outcome as a toast:
 * a fixed success text, or the message the failure carries.
 */
package com.yb.ballworld.information.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.information.R;
import com.yb.ballworld.routerApi.IReportProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/**
 * 举报用户（主播）：把被举报的用户和举报对象类型交给后台，结果以提示告知
 */
@Route(path = "/INFORMATION/ireport_provider")
public class ReportProviderImpl extends BaseHttpApi implements IReportProvider {

    private static final String REPORT_URL = "/qiutx-news/app/report";

    @Override
    public void init(Context context) {
    }

    @Override
    public void report(String userId, int type) {
        // Results are moved to the main thread before the toasts are shown; report returns
        // nothing, so the toast is the only sign of the outcome.
        getApi(RxHttp.v(getBaseUrl() + REPORT_URL))
                .a("userId", userId)
                .a("type", type)
                .q(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> ToastUtils.showToast(AppUtils.getString(R.string.info_report_success)),
                        (OnError) error -> ToastUtils.showToast(error.getErrorMsg()));
    }
}
