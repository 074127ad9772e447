package com.yb.ballworld.baselib.provider;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter Provider 统一管理工具。
 * <p>
 * 负责根据传入的路由地址获取对应的 {@link IProvider} 实现，并对异常进行捕获。
 */
@SuppressWarnings("unchecked")
public class RouteProviderManager {

    /**
     * 根据路由地址获取指定的 Provider 实例。
     *
     * @param clazz        期望返回的 Provider 类型
     * @param navigationUrl 路由地址，唯一标识 Provider 实现
     * @param <T>          Provider 类型
     * @return 目标 Provider，路由地址为空或获取失败时返回 null
     */
    public static <T extends IProvider> T getProvider(Class<T> clazz,
                                                     String navigationUrl) {
        // A null or empty route returns null before ARouter is touched.
        if (TextUtils.isEmpty(navigationUrl)) {
            return null;
        }
        T provider = null;
        // The cast is unchecked, so a provider of another type is not caught here. Only exceptions
        // thrown during navigation are swallowed, and they leave null.
        try {
            provider = (T) ARouter.getInstance().build(navigationUrl).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provider;
    }

}
