package com.xm.xinda.app;

import com.blankj.utilcode.util.Utils;
import com.xm.base.BaseApp;

/**
 * 描述    应用入口：初始化用到的库（getInstance / getAppContext 来自 BaseApp）
 */
public class MyApp extends BaseApp {

    @Override
    protected void init() {
        // 没有清单合并，utilcode 自带的初始化不会运行，这里手动初始化（SPUtils、ActivityUtils 等依赖它）
        Utils.init(this);
    }
}
