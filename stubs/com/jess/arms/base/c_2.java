// Stand-in for MVPArms (not served): BaseFragment's presenter injector, as the code names it.
package com.jess.arms.base;

public final class c_2 {

    private c_2() {
    }

    /**
     * injectMPresenter.
     */
    public static <P extends com.jess.arms.mvp.b_2> void a(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
