package com.cyvaza.opensdk;

import android.content.Context;
import android.view.View;

/** 创建扩展视图 */
public interface H5GameListener2 extends H5GameListener {
    /**
     * 创建扩展视图
     *
     * @param gameContext 开发者上下文
     * @return 返回您的扩展视图
     */
    View createExtView(Context gameContext);
}
