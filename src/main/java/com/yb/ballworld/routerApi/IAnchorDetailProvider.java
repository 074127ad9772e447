/*
 * ARouter service contract: callers look it up by path and get the anchor's detail back through
 * the callback.
 */
package com.yb.ballworld.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.yb.ballworld.common.callback.LifecycleCallback;

/**
 * Loads an anchor's detail; the live module provides it at "/LIVE/anchor_detail".
 */
public interface IAnchorDetailProvider extends IProvider {

    void getAnchorDetail(String anchorId, LifecycleCallback callback);
}
