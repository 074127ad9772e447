package com.yb.ballworld.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.bfw.lib.preloader.entity.PreloaderResult;

/**
 * Live 模块跨组件 Provider 接口。
 */
public interface ILiveProvider extends IProvider {

    /**
     * 获取直播资讯数据。
     *
     * @return 预加载结果。
     */
    PreloaderResult getLiveInfo();

    /**
     * 获取直播间列表数据。
     *
     * @return 预加载结果。
     */
    PreloaderResult getLiveList();

    /**
     * 获取直播间详情数据。
     *
     * @return 预加载结果。
     */
    PreloaderResult getLiveDetail();

    /**
     * 获取直播页 Banner 数据。
     *
     * @return 预加载结果。
     */
    PreloaderResult getLiveBanner();

    /**
     * 获取直播推荐数据。
     *
     * @return 预加载结果。
     */
    PreloaderResult getLiveRecommend();
}
