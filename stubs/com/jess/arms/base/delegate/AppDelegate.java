// Stand-in for MVPArms (not served): AppDelegate. It reads the ConfigModule classes from the
// manifest, lets them fill the global configuration and the lifecycle lists, builds the
// AppComponent and registers the lifecycle callbacks.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppDelegate implements App, AppLifecycles {

    private static final String MODULE_VALUE = "ConfigModule";

    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks mFragmentRegistrar = new FragmentRegistrar();
    private AppComponent mAppComponent;

    public AppDelegate(Context context) {
        mModules = parseModules(context);
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        GlobalConfigModule.Builder builder = new GlobalConfigModule.Builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
            module.injectFragmentLifecycle(application, mFragmentLifecycles);
        }
        mAppComponent = new Component(application, builder.build());

        application.registerActivityLifecycleCallbacks(mAppComponent.appManager());
        application.registerActivityLifecycleCallbacks(mFragmentRegistrar);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(Application application) {
        if (mAppComponent != null) {
            application.unregisterActivityLifecycleCallbacks(mAppComponent.appManager());
        }
        application.unregisterActivityLifecycleCallbacks(mFragmentRegistrar);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        mAppComponent = null;
    }

    @Override
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppComponent is made in Application#onCreate");
        }
        return mAppComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to read the ConfigModule entries of the manifest", e);
        }
        return modules;
    }

    /**
     * The AppComponent: each object is made once, the Retrofit when the first service is asked for.
     */
    private static final class Component implements AppComponent {
        private final Application application;
        private final Gson gson;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader = new ImageLoader();
        private final AppManager appManager;
        private final IRepositoryManager repositoryManager;

        Component(Application application, GlobalConfigModule config) {
            this.application = application;
            this.gson = config.gson(application);
            this.rxErrorHandler = config.rxErrorHandler(application);
            this.appManager = AppManager.getAppManager();
            this.appManager.init(application);
            this.repositoryManager = new RepositoryManager(() -> config.retrofit(application, gson));
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }
    }

    /**
     * Registers the ConfigModules' fragment lifecycle callbacks on each activity that hosts
     * fragments, for its fragments and their children.
     */
    private final class FragmentRegistrar implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!(activity instanceof FragmentActivity)) {
                return;
            }
            if (activity instanceof BaseActivity && !((BaseActivity<?>) activity).useFragment()) {
                return;
            }
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks lifecycle : mFragmentLifecycles) {
                fragmentManager.registerFragmentLifecycleCallbacks(lifecycle, true);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (!(activity instanceof FragmentActivity)) {
                return;
            }
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks lifecycle : mFragmentLifecycles) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(lifecycle);
            }
        }
    }
}
