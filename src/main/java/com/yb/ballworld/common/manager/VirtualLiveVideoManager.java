/*
 * getDefaultUrl prefers the HD URL that addUrl stores over the first URL in the map.
 */
package com.yb.ballworld.common.manager;

/**
 * 机器人主播的拉流地址：另取到的高清地址加入后作为默认地址
 */
public class VirtualLiveVideoManager extends BaseLiveVideoManager {

    @Override
    public String getDefaultUrl() {
        String hd = urls.get(HD);
        return hd != null ? hd : super.getDefaultUrl();
    }
}
