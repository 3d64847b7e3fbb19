// Stand-in for MVPArms (not served): BaseFragment's presenter injector, as the code names it.
package com.jess.arms.base;

public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    /**
     * injectMPresenter.
     */
    public static <P extends com.jess.arms.mvp.IPresenter> void injectMPresenter(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
