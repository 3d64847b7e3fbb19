// Stand-in for Fragmentation (not served): the enter and exit animations of fragments (0 = none).
package me.yokeyword.fragmentation.anim;

import android.support.annotation.AnimRes;

/**
 * Holds only enter and exit, while Fragmentation's FragmentAnimator also carries pop animations.
 */
public class FragmentAnimator {
    private final int enter;
    private final int exit;

    /** No animation, the default of every activity and fragment here. */
    public FragmentAnimator() {
        this(0, 0);
    }

    public FragmentAnimator(@AnimRes int enter, @AnimRes int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }
}
