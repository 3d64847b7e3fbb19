// Stand-in for MVPArms (not served): the holder of IView's default bodies, as the code names it.
package com.jess.arms.mvp;

public final class IViewDefaults {

    private IViewDefaults() {
    }

    /**
     * IView's default hideLoading: there is no loading state of its own to clear.
     */
    public static void hideLoading(IView view) {
    }
}
