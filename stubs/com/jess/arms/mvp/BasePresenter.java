// Stand-in for MVPArms (not served): BasePresenter, holding the screen's model and view.
package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    // Public: the presenters' subscriber and listener classes read these from outside.
    public final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    public V mRootView;

    public BasePresenter(M model, V rootView) {
        Preconditions.checkNotNull(model, "%s cannot be null", new Object[]{IModel.class.getName()});
        Preconditions.checkNotNull(rootView, "%s cannot be null", new Object[]{IView.class.getName()});
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * Releases the model and the view.
     */
    @Override
    public void onDestroy() {
        // Unlike MVPArms, whose BasePresenter also disposes the subscriptions it added here, this
        // stub only releases the model and the view.
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
