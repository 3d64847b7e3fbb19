// Stand-in for MVPArms (not served): BaseActivity's presenter injector, as the code names it.
package com.jess.arms.base;

public final class b_2 {

    private b_2() {
    }

    /**
     * injectMPresenter.
     */
    public static <P extends com.jess.arms.mvp.b_2> void a(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
