// Stand-in for MVPArms (not served): IModel, the model side of a screen's contract.
package com.jess.arms.mvp;

public interface IModel {

    /**
     * Called by the presenter when its screen is destroyed.
     */
    void onDestroy();
}
