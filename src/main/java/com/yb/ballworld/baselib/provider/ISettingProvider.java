package com.yb.ballworld.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 设置模块跨组件 Provider 接口。
 */
public interface ISettingProvider extends IProvider {

    /**
     * 应用或更新指定的设置类型。
     *
     * @param type 设置类型，具体取值由设置模块定义。
     */
    void applySetting(int type);
}
