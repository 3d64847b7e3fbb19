// Stand-in for Fragmentation (not served): an activity's side of the fragment stack (root fragment, back press, pop, post).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    /** The debug stack view would be set up here; this stand-in draws none. */
    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** No transition blocks touches here, so the event is never consumed. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** The fragment on top gets the back press first; if it doesn't take it, the activity does. */
    public void onBackPressed() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()) {
                if (((ISupportFragment) fragment).onBackPressedSupport()) {
                    return;
                }
                break;
            }
        }
        support.onBackPressedSupport();
    }

    /** Pops while more than the root fragment is stacked, otherwise finishes the activity. */
    public void onBackPressedSupport() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void pop() {
        Fragmentation.popBackStack(activity.getSupportFragmentManager());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Adds the first fragment of the activity into the container, tagged with its class name. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragmentation.commit(fragmentManager.beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag));
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }
}
