// Stand-in for Fragmentation (not served): an activity whose fragments are handled by a SupportActivityDelegate.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void post(Runnable runnable);

    /** Back with no fragment taking it: pops the back stack or finishes the activity. */
    void onBackPressedSupport();
}
