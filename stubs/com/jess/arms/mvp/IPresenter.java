// Stand-in for MVPArms (not served): IPresenter, the presenter side of a screen's contract.
package com.jess.arms.mvp;

public interface IPresenter {

    /**
     * Called by the base activity or fragment when it is destroyed.
     */
    void onDestroy();
}
