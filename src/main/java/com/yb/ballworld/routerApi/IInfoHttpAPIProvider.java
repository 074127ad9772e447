/*
 * Both calls take the numeric user id and report the request's outcome through the given
 * ScopeCallback.
 */
package com.yb.ballworld.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.yb.ballworld.common.callback.ScopeCallback;

/**
 * 资讯模块对外提供的请求：关注、取消关注用户（主播）
 */
public interface IInfoHttpAPIProvider extends IProvider {

    void follow(int userId, ScopeCallback callback);

    void unfollow(int userId, ScopeCallback callback);
}
