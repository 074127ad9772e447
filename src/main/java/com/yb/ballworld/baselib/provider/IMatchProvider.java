package com.yb.ballworld.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.bfw.lib.preloader.entity.PreloaderResult;

/**
 * 赛事模块跨组件 Provider 接口。
 */
public interface IMatchProvider extends IProvider {

    /**
     * 获取赛事信息预加载数据。
     *
     * @return 预加载结果。
     */
    PreloaderResult getMatchInfo(long matchId);

    /**
     * 获取赛事列表预加载数据。
     *
     * @return 预加载结果。
     */
    PreloaderResult getMatchList(int cursor);

    /**
     * 获取赛事模块通用预加载数据。
     *
     * @return 预加载结果。
     */
    PreloaderResult getMatchPreload();

    /**
     * 预加载赛事数据。
     */
    void preloadMatches();

    /**
     * 刷新赛事数据。
     */
    void refreshMatchData();

    /**
     * 清理赛事缓存数据。
     */
    void clearMatchCache();
}
