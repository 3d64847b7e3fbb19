// Stand-in for MVPArms (not served): BaseActivity's presenter injector, as the code names it.
package com.jess.arms.base;

public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    /**
     * injectMPresenter.
     */
    public static <P extends com.jess.arms.mvp.IPresenter> void injectMPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
