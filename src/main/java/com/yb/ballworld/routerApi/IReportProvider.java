/*
 * One call files a report; the user id is a String here, while following takes an int.
 */
package com.yb.ballworld.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 举报（ARouter /INFORMATION/ireport_provider）：举报用户 userId，type 为举报对象类型（4 主播）
 */
public interface IReportProvider extends IProvider {
    void report(String userId, int type);
}
