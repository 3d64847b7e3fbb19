// Stand-in for MVPArms (not served): BaseFragment_MembersInjector, which sets a fragment's
// presenter.
package com.jess.arms.base;

public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends com.jess.arms.mvp.IPresenter> void injectMPresenter(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
