/*
 * Base for the app's fragments, tying each to Fragmentation through one SupportFragmentDelegate
 * and to AutoSize with the same 360 dp width basis as the activities. Each lifecycle callback the
 * delegate tracks is forwarded to it, mostly after the framework's own call but before it in
 * onDestroyView and onDestroy. The delegate then drives visibility, lazy init, transitions and
 * fragment results, and the public methods expose its stack operations to subclasses.
 */
package com.quataro.youdaqishi.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;

import com.jess.arms.base.BaseFragment;
import com.quataro.youdaqishi.app.utils.ActivityUtils;

import me.jessyan.autosize.internal.CustomAdapt;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseSupportFragment<P extends com.jess.arms.mvp.IPresenter>
    extends BaseFragment<P> implements ISupportFragment, CustomAdapt {


  /**
   * Final, so every forwarding method below works on this one delegate.
   */
  final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
  /**
   * Taken from the delegate rather than from the onAttach argument.
   */
  protected FragmentActivity mActivity;

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    mDelegate.onAttach(activity);
    // mActivity stays null until onAttach runs, so isActivityAlive depends on attachment.
    mActivity = mDelegate.getActivity();
  }

  public boolean isActivityAlive() {
    return ActivityUtils.isAlive(mActivity);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDelegate.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mDelegate.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    mDelegate.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    mDelegate.onDestroyView();
    super.onDestroyView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    mDelegate.onHiddenChanged(hidden);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    mDelegate.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    // The delegate's animation is returned in place of the default, so transitions follow the
    // Fragmentation animator settings.
    return mDelegate.onCreateAnimation(transit, enter, nextAnim);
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
  public void onResume() {
    super.onResume();
    mDelegate.onResume();

  }


  @Override
  public void onPause() {
    super.onPause();
    mDelegate.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mDelegate.onSaveInstanceState(outState);
  }

  /**
   * Called as Fragmentation works out user visibility from the resume, pause, hidden and
   * visibility-hint calls forwarded above; subclasses override these two to react.
   */
  @Override
  public void onSupportVisible() {
    mDelegate.onSupportVisible();
  }

  @Override
  public void onSupportInvisible() {
    mDelegate.onSupportInvisible();
  }

  /**
   * Final, so visibility can only be read from the delegate.
   */
  @Override
  final public boolean isSupportVisible() {
    return mDelegate.isSupportVisible();
  }

  /**
   * Adds all fragments to the container at once and shows only the one at showPosition: three tabs
   * with showPosition 0 show the first and keep the other two hidden.
   */
  public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
    mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
  }

  /**
   * Shows the given fragment and hides the sibling that was showing.
   */
  public void showHideFragment(ISupportFragment event) {
    mDelegate.showHideFragment(event);
  }

  /**
   * Searches the child fragment manager, so only fragments nested inside this one are found.
   */
  public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
    return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
  }

  @Override
  public ExtraTransaction extraTransaction() {
    return mDelegate.extraTransaction();
  }

  @Override
  public SupportFragmentDelegate getSupportDelegate() {
    return mDelegate;
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    mDelegate.onLazyInitView(savedInstanceState);
  }

  /**
   * 入栈动画 结束时,回调
   */
  @Override
  public void onEnterAnimationEnd(Bundle savedInstanceState) {
    mDelegate.onEnterAnimationEnd(savedInstanceState);
  }

  /**
   * A fragment started for a result passes what it gave setFragmentResult back here, with the
   * requestCode it was started with.
   */
  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    mDelegate.onFragmentResult(requestCode, resultCode, data);
  }

  @Override
  public void setFragmentResult(int resultCode, Bundle bundle) {
    mDelegate.setFragmentResult(resultCode, bundle);
  }

  @Override
  public void onNewBundle(Bundle args) {
    mDelegate.onNewBundle(args);
  }

  /**
   * An override returning true consumes back, so the activity does not pop the stack.
   */
  @Override
  public boolean onBackPressedSupport() {
    return mDelegate.onBackPressedSupport();
  }

  @Override
  public void putNewBundle(Bundle newBundle) {
    mDelegate.putNewBundle(newBundle);
  }

  @Override
  public void post(Runnable runnable) {
    mDelegate.post(runnable);
  }

  @Override
  public void enqueueAction(Runnable runnable) {
    mDelegate.post(runnable);
  }

  @Override
  public boolean isBaseOnWidth() {
    return true;
  }

  @Override
  public float getSizeInDp() {
    return 360;
  }
}
