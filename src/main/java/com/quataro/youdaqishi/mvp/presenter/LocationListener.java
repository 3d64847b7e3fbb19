/*
 * Receives location updates from the map SDK for the main presenter and keeps the application-wide
 * location current. A GPS-off check runs first and ends the update with an error toast. Otherwise
 * a successful fix replaces the stored location, and a refresh event is posted only when no good
 * fix was stored before.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.ToastUtils;

import timber.log.Timber;

import org.simple.eventbus.EventBus;

class LocationListener implements AMapLocationListener {
    final MainPresenter presenter;

    LocationListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // This check runs before the fix is examined, so while GPS is off even a valid update is
        // dropped and the stored location stays unchanged.
        if (!CommonUtils.isGpsEnabled(YoudaApplication.getAppContext())) {
            String s = presenter.mRootView.getContext().getResources().getString(R.string
                    .location_error);
            ToastUtils.showToast(s);
            return;
        }
        // Updates that arrive while the host activity is finishing are ignored, so a closing
        // screen gets no state change and no toast.
        if (aMapLocation != null && !presenter.mRootView.getContext().isFinishing()) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    AMapLocation location = YoudaApplication.getLocation();
                    // If a valid fix is already stored, the new one just replaces it. The first
                    // good fix, or one that follows an error, also posts the refresh event under
                    // the refresh-status tag.
                    if (location != null && YoudaApplication.getLocation().getErrorCode() == 0) {
                        YoudaApplication.setLocation(aMapLocation);
                    } else {
                        YoudaApplication.setLocation(aMapLocation);
                        EventBus.getDefault().post("freshUserInfo", "com.quataro.youdaqishi.eventbus_refresh_status");
                    }
                } else {
                    // A nonzero error code is logged and its text is shown to the user, and the
                    // stored location is left as it was.
                    if (aMapLocation != null)
                        Timber.d(presenter.TAG, "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());

                    ToastUtils.showToast(aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
