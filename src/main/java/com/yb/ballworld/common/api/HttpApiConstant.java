/*
 * Chooses hosts and URLs for the current build environment, which is read from the DebugUtils
 * flags. The API host can be overridden at runtime by a non-empty domain from
 * ServiceSettingManager; otherwise it comes from per-environment constants. The video referer and
 * the H5 domain are read from shared preferences, with built-in fallbacks. Static helpers add an
 * http or https scheme, and sometimes a path, to a bare host. They also list the config file URLs
 * that are fetched by environment.
 */
package com.yb.ballworld.common.api;

import android.text.TextUtils;

import com.bfw.tydomain.provider.bean.OOSDomainUrl;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.skin.ServiceSettingManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpApiConstant {

    /**
     * Dev, test and beta use plain http, and production uses https. The host comes from
     * getDefaultApiHost, so a domain from ServiceSettingManager takes precedence over the built-in
     * one.
     */
    public static String getHttpApiHost() {
        if (DebugUtils.isDev()) {
            return "http://" + getDefaultApiHost();
        } else if (DebugUtils.isTest()) {
            return "http://" + getDefaultApiHost();
        } else if (DebugUtils.isBeta()) {
            return "http://" + getDefaultApiHost();
        } else {
            return "https://" + getDefaultApiHost();
        }
    }

    /**
     * Filled lazily by the first call to getDomainList. Being copy-on-write, it can be read by
     * other threads while it is being filled.
     */
    private static final List<String> domainList = new CopyOnWriteArrayList<>();

    /**
     * 获取全局域名列表
     */
    public static List<String> getDomainList() {
        try {
            // Filled once with ten hosts. The API and static hosts are read at that moment, so a
            // later change of the configured domain does not reach this list.
            if (domainList.size() == 0) {
                domainList.add("video.host1.example");//视频直播线路1域名视频从这个域
                domainList.add(getDefaultApiHost());//默认域名admin域名
                domainList.add(getStaticHost());
                domainList.add("h5down.host2.example"); //H5域名资源
                domainList.add("sta-beta.host3.example"); //  新加线上APP图片
                domainList.add("live.host4.example"); // vs直播主播封面源
                domainList.add("pic.host5.example");
                domainList.add("pic01.host6.example");
                domainList.add("sta-prod-pic.host7.example");
                domainList.add("sta-beta01.host3.example");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return domainList;
    }

    /**
     * GET 请求 Referer
     */
    public static String getVideoReferer() {
        //视频直播Referer配置
        String referer = SpUtil.getString("KEY_VIDEO_LIVE_REFERER_", getDefaultVideoReferer());
        // An empty stored value or the literal text "null" both fall back to the environment
        // default.
        if (TextUtils.isEmpty(referer) || "null".equals(referer)) {
            referer = getDefaultVideoReferer();
        }
        Logan.info("0xVideoReferer", "referer=" + DefaultV.safeString(referer));
        return DefaultV.safeString(referer);
    }

    public static String getH5StaticDomain() {
        //H5下载域名配置
        String domain = SpUtil.getString("KEY_H5_STATIC_DOMAIN", BaseCommonConstant.x1);
        Logan.info("0xH5Domain", "get/domain=" + DefaultV.safeString(domain));
        return DefaultV.safeString(domain);
    }

    /**
     * Only the scheme differs: http for dev and test, https for beta and production.
     */
    private static String getDefaultVideoReferer() {
        String videoUrl;
        if (DebugUtils.isDev()) {
            videoUrl = "http://video.host1.example";
        } else if (DebugUtils.isTest()) {     //测试环境
            videoUrl = "http://video.host1.example";
        } else if (DebugUtils.isBeta()) {    //预发布环境
            videoUrl = "https://video.host1.example";
        } else {    //线上环境
            videoUrl = "https://video.host1.example";
        }
        return videoUrl;
    }

    /**
     * Dev shares the name "test". Production and any unmatched environment use "three". This name
     * is the suffix of the fallback config URLs in getOosDomainUrls.
     */
    private static String getEnvironmentName() {
        if (DebugUtils.isProduction()) {
            return "three";
        } else if (DebugUtils.isBeta()) {
            return "beta";
        } else if (DebugUtils.isTest()) {
            return "test";
        } else if (DebugUtils.isDev()) {
            return "test";
        }
        return "three";
    }

    /**
     * A non-empty domain from ServiceSettingManager wins over the environment constants. It is
     * queried twice, once for the test and once for the return.
     */
    private static String getDefaultApiHost() {
        //域名配置
        if (!TextUtils.isEmpty(ServiceSettingManager.getInstance().getDomain())) {
            return ServiceSettingManager.getInstance().getDomain();
        }
        if (DebugUtils.isDev()) {
            return BaseCommonConstant.t1;
        } else if (DebugUtils.isTest()) {     //测试环境
            return BaseCommonConstant.u1;
        } else if (DebugUtils.isBeta()) {    //预发布环境
            return BaseCommonConstant.v1;
        } else {    //线上环境
            return BaseCommonConstant.w1;
        }
    }

    /**
     * Unlike getDefaultApiHost, this host has no runtime override and depends only on the
     * environment.
     */
    public static String getStaticHost() {
        String staticUrl;
        if (DebugUtils.isDev()) {    //研发测试环境
            staticUrl = BaseCommonConstant.p1;
        } else if (DebugUtils.isTest()) {     //测试环境
            staticUrl = BaseCommonConstant.q1;
        } else if (DebugUtils.isBeta()) {    //预发布环境
            staticUrl = BaseCommonConstant.r1;
        } else {    //线上环境
            staticUrl = BaseCommonConstant.s1;
        }
        return staticUrl;
    }

    /**
     * Always uses http, whatever the environment, unlike getHttpApiHost.
     */
    public static String getHttpStaticHost() {
        return "http://" + getStaticHost();
    }

    /**
     * 默认版本更新路径，建议到配置json里配置
     */
    public static String getAppConfigJsonUrl() {
        // Checks production, then beta, test and dev in that order. Dev gets an empty string, and
        // an unmatched environment falls back to the production file.
        if (DebugUtils.isProduction()) {
            return "https://cdn.host8.example/cdn/app_three.json";
        } else if (DebugUtils.isBeta()) {//预发布环境
            return "https://cdn.host8.example/cdn/app_uqtest.json";
        } else if (DebugUtils.isTest()) {//测试环境
            return "https://cdn.host8.example/cdn/app_uqtest.json";
        } else if (DebugUtils.isDev()) {
            return "";
        }
        return "https://cdn.host8.example/cdn/app_three.json";
    }

    /**
     * Adds one environment-specific config URL with second argument 1; none is added if no flag
     * matches. It also adds five URLs with second argument 2 whose paths end in
     * getEnvironmentName(), so in beta they end in "app-config-beta". A HashSet keeps no insertion
     * order.
     */
    public static Set<OOSDomainUrl> getOosDomainUrls() {
        Set<OOSDomainUrl> domainUrls = new HashSet<>();
        if (DebugUtils.isProduction()) {
            domainUrls.add(new OOSDomainUrl("https://cdn.host8.example/cdn/app_three.json", 1));
        } else if (DebugUtils.isBeta()) {//预发布环境
            domainUrls.add(new OOSDomainUrl("https://cdn.host8.example/cdn/app_uqtest.json", 1));
        } else if (DebugUtils.isTest()) {//测试环境
            domainUrls.add(new OOSDomainUrl("https://cdn.host8.example/cdn/app_uqtest.json", 1));
        } else if (DebugUtils.isDev()) {
            domainUrls.add(new OOSDomainUrl("https://pic.host5.example/cdn/app_dev.json", 1));
        }
        domainUrls.add(new OOSDomainUrl("https://r.cnpmjs.org/@example-org/app-config-" + getEnvironmentName(), 2));
        domainUrls.add(new OOSDomainUrl("https://mirrors.cloud.tencent.com/npm/@example-org/app-config-" + getEnvironmentName(), 2));
        domainUrls.add(new OOSDomainUrl("https://registry.yarnpkg.com/@example-org/app-config-" + getEnvironmentName(), 2));
        domainUrls.add(new OOSDomainUrl("https://unpkg.com/@example-org/app-config-" + getEnvironmentName(), 2));
        domainUrls.add(new OOSDomainUrl("https://registry.npmmirror.com/@example-org/app-config-" + getEnvironmentName(), 2));
        return domainUrls;
    }

    public static String buildHttpsUrl(String url) {
        if (DebugUtils.isProduction() || DebugUtils.isBeta()) {
            return "https://" + url;
        } else {
            return "http://" + url;
        }
    }

    /**
     * Appends a constant suffix to the result of buildHttpsUrl, so it uses the same scheme choice.
     */
    public static String buildUrlWithSuffix(String url) {
        return buildHttpsUrl(url) + BaseCommonConstant.U1;
    }

    public static String buildMobileUrl(String url) {
        if (DebugUtils.isProduction() || DebugUtils.isBeta()) {
            return "https://" + url + "/m/";
        } else {
            return "http://" + url + "/m/";
        }
    }

    public static String buildLiveProductUrl(String url) {
        if (DebugUtils.isProduction() || DebugUtils.isBeta()) {
            return "https://" + url + "/live-product";
        } else {
            return "http://" + url + "/live-product";
        }
    }
}
