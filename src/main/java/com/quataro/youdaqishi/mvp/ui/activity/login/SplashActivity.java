/*
 * Shows the splash screen with the app version, checks for an update, then routes to either the
 * main screen or login. onResume calls the presenter's loadSplash. showVersion then hands the
 * version data to a silent UpdateManager, or goes straight to navigateNext on failure or missing
 * data. UpdateCallback reports update outcomes by posting on the EventBus tag that onEnterHome
 * subscribes to, which also ends in navigateNext. navigateNext waits two seconds and chooses the
 * screen by whether a saved access token is non-empty.
 */
package com.quataro.youdaqishi.mvp.ui.activity.login;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.mvp.IViewDefaults;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.VersionBean;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.WindowUtils;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.app.utils.update.UpdateManager;
import com.quataro.youdaqishi.app.utils.update.UpdateUtils;
import com.quataro.youdaqishi.app.utils.update.listener.UpdateCallbackListener;
import com.quataro.youdaqishi.contract.VersionView;
import com.quataro.youdaqishi.di.component.DaggerSplashComponent;
import com.quataro.youdaqishi.di.module.SplashModule;
import com.quataro.youdaqishi.mvp.presenter.SplashPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 启动页显示
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabloginarouter/splash")
public class SplashActivity extends BaseSupportActivity<SplashPresenter> implements VersionView {

    /**
     * Built once in initData with UpdateCallback and silent mode; showVersion uses it only after a
     * successful version response.
     */
    private UpdateManager updateManager;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Static, so it holds no reference to the activity; it reaches it only through events on the
     * enter-home tag, each of which leads onEnterHome to navigateNext.
     */
    private static class UpdateCallback implements UpdateCallbackListener {

        @Override
        public void onStartSilentDownload(@NonNull UpdateManager updateManager) {
            ToastUtils.showToast("静默下载");
        }

        @SuppressLint("TimberArgCount")
        @Override
        public void onLatestVersion(boolean isSilentUpdate, boolean hasNewVersion, String downloadUrl, boolean isForceUpdate) {
            // With a newer version nothing is posted here, so leaving the splash depends on
            // another callback posting the event.
            if (hasNewVersion) return;
            EventBus.getDefault().post("1", "com.quataro.youdaqishi.eventbustag_enterHomeActivity");
            Timber.d("SplashActivity", " 已是最新版本！");
        }

        @Override
        public void onDownloadFinished(boolean isSilentUpdate, boolean hasNewVersion, boolean isForceUpdate, String msg, int retCode, boolean canceled) {
            // Newer version: a forced update that was cancelled exits the app, otherwise the event
            // is posted so startup continues. No newer version: a cancel also exits, while a plain
            // failure only toasts and posts nothing, so no navigation starts from here.
            if (hasNewVersion) {
                if (isForceUpdate && canceled) {
                    ToastUtils.showToast("您必须升级后才能继续使用！" + msg);
                    com.jess.arms.utils.ArmsUtils.exitApp();
                    return;
                }
                EventBus.getDefault().post("1", "com.quataro.youdaqishi.eventbustag_enterHomeActivity");
                ToastUtils.showToast("更新被取消！" + msg);
            } else {
                if (canceled) {
                    ToastUtils.showToast("您必须升级后才能继续使用！" + msg);
                    com.jess.arms.utils.ArmsUtils.exitApp();
                } else {
                    ToastUtils.showToast("下载失败！" + msg);
                }
            }
        }

        @Override
        public void onUpdateDismissed() {
            // Closing the update dialog also lets startup continue.
            EventBus.getDefault().post("1", "com.quataro.youdaqishi.eventbustag_enterHomeActivity");
        }
    }

    /**
     * 延时后跳转到首页或登录界面
     */
    private void navigateNext() {
        // Observable.timer emits on RxJava's computation scheduler, hence the switch to the main
        // thread before routing; the lifecycle binding disposes a pending timer if the activity
        // goes first. No stored token leads to login.
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!TextUtils.isEmpty(SpHelper.getInstance().getString("com.quataro.youdaqishi.ACCESS_TOKEN", ""))) {
                        goToMain();
                    } else {
                        goToLogin();
                    }
                });
    }

    /**
     * 跳转到登录界面
     */
    private void goToLogin() {
        ARouter.getInstance().build("/app/squrabloginarouter/login")
                .navigation(activity, new SplashLoggingRouteCallback(this));
    }

    /**
     * 跳转到首页
     */
    private void goToMain() {
        ARouter.getInstance().build("/app/squrabrebuildmainarouter/rebuildmain")
                .navigation(activity, new SplashLoggingRouteCallback(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UpdateManager.UpdateManagerBuilder builder = new UpdateManager.UpdateManagerBuilder();
        builder.setCallback(new UpdateCallback());
        builder.setSilent(true);
        updateManager = builder.build();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .injectSplashActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        WindowUtils.setFullScreen(getWindow(), true);
        return R.layout.activity_splash;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更新版本号
        String version = UpdateUtils.getVersionName(activity);
        // Runs on every resume, so the version label and the update check below repeat each time
        // the screen returns; a missing name shows as empty text.
        tvVersion.setText(TextUtils.isEmpty(version) ? "" : version);
        // 检查版本更新
        if (isActivityAlive()) {
            mPresenter.loadSplash();
        } else {
            // When isActivityAlive() is false the version check is skipped and the delayed routing
            // starts at once.
            navigateNext();
        }
    }

    @Override
    public void hideLoading() {
        IViewDefaults.hideLoading(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showVersion(BaseResponse<VersionBean> response) {
        if (ResponseUtils.isSuccess(response) && response.getData() != null) {
            // The update outcome comes back through UpdateCallback rather than here.
            updateManager.checkUpdate(response.getData(), false);
        } else {
            navigateNext();
        }
    }

    /**
     * Receives the events posted by UpdateCallback. It navigates only when isActivityAlive()
     * returns true.
     */
    @Subscriber(tag = "com.quataro.youdaqishi.eventbustag_enterHomeActivity")
    private void onEnterHome(String str) {
        if (isActivityAlive()) {
            navigateNext();
        }
    }
}
