// Stand-in for Fragmentation (not served): a fragment's side of the stack: its child fragments (added, shown, hidden) and its visibility to the user (lazy init, visible/invisible callbacks).
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private Bundle savedInstanceState;
    private boolean supportVisible;
    private boolean firstVisible = true;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    /** The view exists now; whether it is visible is first worked out in onResume. */
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
        updateVisible();
    }

    public void onPause() {
        updateVisible();
    }

    public void onHiddenChanged(boolean hidden) {
        updateVisible();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        updateVisible();
    }

    /** Android keeps the hidden state of fragments itself; nothing more is saved. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** A new view gets its lazy init again. */
    public void onDestroyView() {
        firstVisible = true;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /**
     * Works out whether the fragment is visible to the user (resumed, not hidden, and its parent
     * visible); on a change it calls the fragment's hooks, then lets its children follow.
     */
    void updateVisible() {
        Fragment parent = fragment.getParentFragment();
        boolean visible = fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint()
                && (!(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible());
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                support.onLazyInitView(savedInstanceState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment) {
                    ((ISupportFragment) child).getSupportDelegate().updateVisible();
                }
            }
        }
    }

    // Default bodies of the fragment's own hooks (the fragment forwards them here): nothing to do.

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /** The fragment doesn't take the back press unless it overrides onBackPressedSupport. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The app starts no fragment for a result, so there is nobody to hand a result to. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
    }

    /** The app starts no fragment again with new arguments, so there is nobody to hand them to. */
    public void putNewBundle(Bundle newBundle) {
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Fragments take the animator of their activity unless they set their own. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return activity instanceof ISupportActivity
                ? ((ISupportActivity) activity).getFragmentAnimator() : new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        int anim = enter ? getFragmentAnimator().getEnter() : getFragmentAnimator().getExit();
        return anim == 0 ? null : AnimationUtils.loadAnimation(activity, anim);
    }

    /** Adds the child fragments into the container; only the one at showPosition stays shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment child = (Fragment) toFragments[i];
            transaction.add(containerId, child, child.getClass().getName());
            if (i != showPosition) {
                transaction.hide(child);
            }
        }
        Fragmentation.commit(transaction);
    }

    /** Shows the given child fragment and hides its shown siblings. */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction().show((Fragment) showFragment);
        for (Fragment child : fragmentManager.getFragments()) {
            if (child instanceof ISupportFragment && child != showFragment && !child.isHidden()) {
                transaction.hide(child);
            }
        }
        Fragmentation.commit(transaction);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }
}
