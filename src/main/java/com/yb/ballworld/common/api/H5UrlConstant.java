/*
 * Builds web page addresses. Most of them join the stored H5 static domain from HttpApiConstant
 * with a fixed page path, and the domain is read again on every call, so a changed domain affects
 * the next URL built. The privacy policy and user agreement instead point at pages bundled in the
 * app.
 */
package com.yb.ballworld.common.api;

public class H5UrlConstant {
    /** 图文直播-直播内容管理
     */
    public static String getLiveContentManagementUrl() {
        return HttpApiConstant.getH5StaticDomain()  + "/html/qtx-live-content-management.html";
    }

    /** 直播协议
     */
    public static String getLiveBroadcastProtocolUrl() {
        return HttpApiConstant.getH5StaticDomain()  + "/html/qtx-live-broadcast-protocol.html";
    }

    /** 充值服务协议
     */
    public static String getRechargeServiceAgreementUrl() {
        return HttpApiConstant.getH5StaticDomain()  + "/html/fbty/recharge-service-agreement.html";
    }

    /** 分享活动详情
     */
    public static String getShareActivityDetailUrl() {
        return HttpApiConstant.getH5StaticDomain()  + "/html/shareActivityDetail.html";
    }

    /** 直播文案
     */
    public static String getLiveTextUrl() {
        return HttpApiConstant.getH5StaticDomain()  + "/html/zhibowenan.html";
    }

    /**
     * These load from the APK's assets folder through the Android file URL scheme, so no domain
     * setting affects them.
     */
    public static String getPrivacyPolicyUrl() {
        return "file:///android_asset/html/privacy-policy.htm";
    }

    public static String getUserAgreementUrl() {
        return "file:///android_asset/html/user-agreement.htm";
    }

}
