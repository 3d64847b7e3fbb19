/*
 * Sets up shared services once when the application is created: preference storage, ARouter
 * routing, and the Fragmentation library with its own exception handler. The attach and terminate
 * callbacks do nothing.
 */
package com.quataro.youdaqishi.app.config.lifecyclesOptioins;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import com.quataro.youdaqishi.app.utils.SpHelper;

import io.reactivex.annotations.NonNull;

import me.yokeyword.fragmentation.Fragmentation;

/**
 * 应用模块配置:Application全局信息接入点
 */
public class AppConfigModule implements com.jess.arms.base.delegate.AppLifecycles {
    @Override
    public void onCreate(@NonNull Application application) {
        // SpHelper is initialized first because later code, such as WebSocketManager reading the
        // access token, calls SpHelper.getInstance().
        SpHelper.init(application);
        ARouter.init(application);
        initFragmentation();
    }

    private void initFragmentation() {
        Fragmentation.builder()
                .stackViewMode(2)
                .debug(false)
                .handleException(new FragmentExceptionHandler(this))
                .install();
    }

    @Override
    public void attachBaseContext(Context context) {

    }

    @Override
    public void onTerminate(Application application) {

    }
}
