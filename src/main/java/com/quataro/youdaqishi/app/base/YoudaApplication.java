/*
 * Application entry point that configures app-wide libraries and keeps process-wide state in
 * static fields. Class loading sets the refresh layout defaults; attachBaseContext stores the
 * context and creates the AppDelegate. onCreate then starts crash reporting, the delegate,
 * updates, AutoSize, the RxWebSocket config and foreground tracking, in that order. Other classes
 * read the user, location and foreground count through static getters and the dependency graph
 * through getAppComponent.
 */
package com.quataro.youdaqishi.app.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDelegate;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.amap.api.location.AMapLocation;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.utils.update.UpdateManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.unit.Subunits;

import okhttp3.OkHttpClient;

public class YoudaApplication extends Application implements com.jess.arms.base.App {

  /**
   * Package-visible, so ForegroundActivityCounter in this package can reach it;
   * BaseSupportActivity treats 0 as having no foreground activity and shows no order dialog.
   */
  static  int                   foregroundCount;
  private com.jess.arms.base.delegate.AppDelegate   appDelegate;
  public final  String                tag             = YoudaApplication.class
      .getSimpleName();

  @SuppressLint("StaticFieldLeak")
  private static Context appContext;
  /**
   * Private and read or set only through the static accessors; null until a setter runs.
   */
  private static UserInfoBean userInfo;
  private static AMapLocation location;

  static {

    //设置主题全局矢量图兼容
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    //设置全局的RefreshLayout初始化器
    SmartRefreshLayout.setDefaultRefreshInitializer(new RefreshLayoutInitializer());
    //设置全局的Header构建器
    SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderCreator());

    // The static block runs once when the class loads, before any layout is built, so every
    // SmartRefreshLayout gets the defaults registered above.
    foregroundCount = 0;
  }

  public static void setUserInfo(UserInfoBean userInfo) {
    YoudaApplication.userInfo = userInfo;
  }

  public static int getForegroundCount() {
    return foregroundCount;
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static UserInfoBean getUserInfo() {
    return userInfo;
  }

  public static AMapLocation getLocation() {
    return location;
  }

  /**
   * 这里会在 {@link YoudaApplication#onCreate} 之前被调用,可以做一些较早的初始化
   */
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // The base context, not the Application itself, is stored, and it is available from this point
    // on, before onCreate.
    YoudaApplication.appContext = base;
    // The delegate is created only here, so onCreate and onTerminate skip it when null and
    // getAppComponent fails fast.
    if (appDelegate == null) this.appDelegate = new com.jess.arms.base.delegate.AppDelegate(base);
    this.appDelegate.attachBaseContext(base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Crash reporting starts before the rest of setup, with its key read from resources and debug
    // mode off.
    CrashReport.initCrashReport(getApplicationContext(), this.getResources().getString(R.string.crash_key), false);

    if (appDelegate != null) this.appDelegate.onCreate(this);
    UpdateManager.init(this);
    initAutoSize();
    initExternalAdaptInfo();
    initWebSocket();
    registerActivityCallbacks();
  }

  @Override
  @NonNull
  public com.jess.arms.di.component.AppComponent getAppComponent() {
    // Both checks throw with the formatted message instead of returning null, e.g. when called
    // before attachBaseContext.
    Preconditions.checkNotNull(appDelegate, "%s cannot be null", new Object[]{com.jess.arms.base.delegate.AppDelegate.class.getName()});
    Preconditions.checkState(appDelegate instanceof com.jess.arms.base.App, "%s must be implements %s",
        new Object[]{com.jess.arms.base.delegate.AppDelegate.class.getName(), com.jess.arms.base.App.class.getName()});

    return appDelegate.getAppComponent();
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    if (appDelegate != null) appDelegate.onTerminate(this);
  }

  private void initAutoSize() {
    AutoSizeConfig.getInstance().getUnitsManager()
        .setSupportSubunits(Subunits.PT);
    // setCustomFragment(true) lets CustomAdapt fragments such as BaseSupportFragment be sized on
    // their own; initCompatMultiProcess keeps sizing working in other processes.
    AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new AutoSizeAdaptListener(this));
    AutoSize.initCompatMultiProcess(this);
  }

  /**
   * The crash screen activity gets a 400 dp width basis, while the app's own screens use 360 dp.
   */
  private void initExternalAdaptInfo() {
    // 把DefaultErrorActivity当做三方库activity来适配
    AutoSizeConfig.getInstance().getExternalAdaptManager()
        .addExternalAdaptInfoOfActivity(DefaultErrorActivity.class, new ExternalAdaptInfo(true, 400));
  }

  private void registerActivityCallbacks() {
    registerActivityLifecycleCallbacks(new ForegroundActivityCounter(this));
  }

  private void initWebSocket() {
    // The TLS socket factory is built on SslTrustManager for certificate checks, and both go to
    // RxWebSocket; if either step throws, the error is printed and no config is set.
    try {
      SslTrustManager sslTrustManager = new SslTrustManager(this);

      TrustManager[] trustManagers = {sslTrustManager};
      SSLContext sslContext = SSLContext.getInstance("TLS");

      sslContext.init(null, trustManagers, new SecureRandom());
      SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

      com.dhh.websocket.Config.Builder builder = new com.dhh.websocket.Config.Builder();
      builder.setShowLog(true);
      // Pings every 15 s keep the connection checked, and a dropped socket is retried after 2 s.
      builder.setClient(new OkHttpClient.Builder()
          .pingInterval(15L, TimeUnit.SECONDS)
          .build());
      builder.setShowLog(true, "your logTag");
      builder.setReconnectInterval(2L, TimeUnit.SECONDS);
      builder.setSSLSocketFactory(sslSocketFactory, sslTrustManager);
      com.dhh.websocket.RxWebSocket.setConfig(builder.build());
    } catch (KeyManagementException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  public static void setLocation(AMapLocation location) {
    YoudaApplication.location = location;
  }
}
