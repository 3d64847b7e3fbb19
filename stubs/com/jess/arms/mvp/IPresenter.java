// Stand-in for MVPArms (not served): IPresenter, as the code names it.
package com.jess.arms.mvp;

public interface IPresenter {

    /**
     * Called by the base activity or fragment when it is destroyed.
     */
    void onDestroy();
}
