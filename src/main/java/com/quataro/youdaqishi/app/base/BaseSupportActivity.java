/*
 * Base for the app's activities that host Fragmentation fragment stacks, sized by AutoSize against
 * a 360 dp design width and styled with ImmersionBar. Fragment stack, animation, back and touch
 * calls are forwarded to one SupportActivityDelegate, which is also fed onCreate, onPostCreate and
 * onDestroy next to the activity's own lifecycle. An order event is answered by showing the order
 * dialog, but only in the activity the user is looking at.
 */
package com.quataro.youdaqishi.app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.entity.order.OrderForceBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.ActivityUtils;
import com.quataro.youdaqishi.app.utils.notificationutils.NotificationHelper;
import com.quataro.youdaqishi.app.utils.order.OrderAlertDialog;

import me.jessyan.autosize.internal.CustomAdapt;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.Subscriber;

public abstract class BaseSupportActivity<P extends com.jess.arms.mvp.IPresenter> extends BaseActivity<P>
    implements ISupportActivity, CustomAdapt {

  /**
   * Final and created with the instance, so every forwarding method below works on the same
   * delegate for the activity's whole life.
   */
  final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);
  /**
   * Self reference set in onCreate and used as the order dialog's host and in isActivityAlive; it
   * is null until onCreate runs.
   */
  public BaseSupportActivity activity;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    activity = this;
    mDelegate.onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Subclasses skip the status bar styling by returning false from useImmersionBar.
    if (useImmersionBar()) {
      initImmersionBar(); // 设置状态栏
    }
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    mDelegate.onPostCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    mDelegate.onDestroy();
    super.onDestroy();
  }

  /**
   * Notifications are cleared before any check, so they go even when no dialog follows. The dialog
   * opens only while the foreground count is above 0, this activity is both the current and the
   * top one in AppManager, and the event is not null.
   */
  @Subscriber(tag = "com.quataro.youdaqishi.eventbus_order_to_me_dialog")
  private void onEvent(OrderForceBean orderForceBean) {
    // 保证前台的Activity是当前，才启动抢单dialog
    NotificationHelper.getNotificationManager().cancelAll();
    if (YoudaApplication.getForegroundCount() == 0) {
      return;
    }
    if (com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity() != this) {
      return;
    }
    if (com.jess.arms.integration.AppManager.getAppManager().getTopActivity() != this) {
      return;
    }
    if (orderForceBean == null) {
      return;
    }
    OrderItemBean bean = orderForceBean.getBean();
    // An order dialog that is already showing is closed first, so the new order replaces it.
    OrderAlertDialog.dismissOrderDialog();
    OrderAlertDialog.showOrderDialog(bean, activity);
  }

  //activity中的view事件分发到fragment
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // When the delegate reports the touch handled, the normal dispatch is skipped; otherwise the
    // event reaches the views as usual.
    return mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
  }

  @Override
  public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
    mDelegate.setFragmentAnimator(fragmentAnimator);
  }

  @Override
  public FragmentAnimator onCreateFragmentAnimator() {
    return mDelegate.onCreateFragmentAnimator();
  }

  @Override
  public FragmentAnimator getFragmentAnimator() {
    return mDelegate.getFragmentAnimator();
  }

  @Override
  public SupportActivityDelegate getSupportDelegate() {
    return mDelegate;
  }

  public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
    return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
  }

  /**
   * 不建议复写该方法,请使用 {@link #onBackPressedSupport} 代替
   */
  @Override
  final public void onBackPressed() {
    // Back goes to the delegate so the fragment stack handles it first; because this method is
    // final, subclasses change back handling through onBackPressedSupport.
    mDelegate.onBackPressed();
  }

  @Override
  public void onBackPressedSupport() {
    mDelegate.onBackPressedSupport();
  }

  public void pop() {
    mDelegate.pop();
  }

  @Override
  public void post(Runnable runnable) {
    mDelegate.post(runnable);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
  }

  /**
   * 加载根Fragment, 即Activity內的第一个Fragment
   */
  public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
    mDelegate.loadRootFragment(containerId, toFragment);
  }

  @Override
  public ExtraTransaction extraTransaction() {
    return mDelegate.extraTransaction();
  }

  protected boolean useImmersionBar() {
    return true;
  }

  /**
   * fitsSystemWindows(true) keeps content clear of the status bar; both bars take the status
   * colour with dark icons, and none of it applies until init().
   */
  protected void initImmersionBar() {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.fitsSystemWindows(true);
    immersionBar.statusBarColor(R.color.status);
    immersionBar.navigationBarColor(R.color.status);
    immersionBar.statusBarDarkFont(true);
    immersionBar.keyboardEnable(false);
    immersionBar.init();
  }

  public void openAppSettings() {
    Intent intent = new Intent();
    int sdkInt = android.os.Build.VERSION.SDK_INT;
    // API 9 and up open the system app details page through a package URI; older versions open the
    // settings app's installed-app screen directly, with the package name as an extra.
    if (sdkInt >= android.os.Build.VERSION_CODES.GINGERBREAD) {
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", getPackageName(), null));
    } else if (sdkInt <= android.os.Build.VERSION_CODES.FROYO) {
      intent.setAction(Intent.ACTION_VIEW);
      intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
      intent.putExtra("com.android.settings.ApplicationPkgN ame", getPackageName());
    }
    startActivity(intent);
  }

  public boolean isActivityAlive() {
    return ActivityUtils.isAlive(activity);
  }

  @Override
  public boolean isBaseOnWidth() {
    return true;
  }

  @Override
  public float getSizeInDp() {
    return 360;
  }

  @Override
  public boolean useEventBus() {
    return false;
  }

}
