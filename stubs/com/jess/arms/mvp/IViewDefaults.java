// Stand-in for MVPArms (not served): IViewDefaults, the holder of IView's default bodies,
// which IView's default hideLoading and the screens' own hideLoading call.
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
