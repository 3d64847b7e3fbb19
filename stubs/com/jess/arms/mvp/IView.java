// Stand-in for MVPArms (not served): IView, the view side of a screen's contract.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
        IViewDefaults.hideLoading(this);
    }

    /**
     * Shows the message as a toast over the current activity, if there is one.
     */
    default void showMessage(String message) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    default void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Closes the view when it is an activity.
     */
    default void killMyself() {
        // The default killMyself in MVPArms does nothing, but this stub finishes the view when it
        // is an activity.
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }
}
