/*
 * Gives the framework its app-wide settings through the ConfigModule hooks. These cover HTTP
 * logging, Retrofit, OkHttp and Gson setup, the global HTTP handler, response error handling and
 * the RxCache location and policy. They also add one extra listener each for the application,
 * activity and fragment lifecycles. Each hook only adds to the builder or list it is handed and
 * keeps no state of its own.
 */
package com.quataro.youdaqishi.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.quataro.youdaqishi.app.config.lifecyclesOptioins.AppConfigModule;
import com.quataro.youdaqishi.app.config.lifecyclesOptioins.WebSocketManager;
import com.quataro.youdaqishi.app.http.DefaultHttpHandler;
import com.quataro.youdaqishi.app.http.ErrorMessageListener;
import com.quataro.youdaqishi.app.http.GsonConfig;
import com.quataro.youdaqishi.app.http.RetrofitConfig;

import java.io.File;
import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        // Level NONE switches off the request and response logging done by the framework's
        // interceptor.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        builder.retrofitConfiguration(new RetrofitConfig());

        builder.globalHttpHandler(new DefaultHttpHandler());

        builder.responseErrorListener(new ErrorMessageListener());

        builder.okhttpConfiguration(new OkHttpConfig(this));

        // With this flag, RxCache returns expired cached entries instead of failing when the
        // loader cannot supply fresh data.
        builder.rxCacheConfiguration((ctx, cacheBuilder) -> {
            cacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
            return null;
        });

        //设置缓存文件夹地址
        builder.cacheFile(new File(com.jess.arms.utils.DataHelper.getCacheFile(context), "rxCache"));

        builder.gsonConfiguration(new GsonConfig());
    }

    /**
     * 添加应用级的生命周期扩展
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        list.add(new AppConfigModule());
    }

    /**
     * 添加自定义的 {@link Application.ActivityLifecycleCallbacks}
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        // WebSocketManager is called back for the lifecycle events of each activity.
        list.add(new WebSocketManager());
    }

    /**
     * 添加自定义的 {@link FragmentManager.FragmentLifecycleCallbacks}
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        // Each fragment created under a registered manager is retained; see
        // FragmentRetainCallbacks.
        list.add(new FragmentRetainCallbacks(this));
    }
}
