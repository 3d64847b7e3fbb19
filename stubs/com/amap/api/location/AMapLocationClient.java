// Stand-in for the AMap location client (served, but it is a device: it locates through its maker's
// cloud and the phone's radios): hands on to Android's LocationManager (GPS and network providers), so
// the host's location (Robolectric's simulated one) is what the listener gets, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Asks the providers for updates at the option's interval. A last known fix is handed on at once
     * (unless the option wants only a fresh one); without the location permission the listener gets
     * the SDK's error fix instead.
     */
    public void startLocation() {
        try {
            Location last = null;
            // GPS and network are both asked whatever the option's mode, where the SDK picks its
            // sources by mode (Battery_Saving network only, Device_Sensors GPS only).
            for (String provider : providers()) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            started = true;
            if (last != null && !(option.isOnceLocation() && option.isOnceLocationLatest())) {
                final AMapLocation fix = new AMapLocation(last);
                main.post(() -> deliver(fix));
            }
        } catch (SecurityException e) {
            // The SDK reports a missing permission as a fix with this error code, and this stub
            // does the same; the permission check itself is left to LocationManager's
            // SecurityException.
            final AMapLocation error = new AMapLocation(LocationManager.GPS_PROVIDER,
                    AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            main.post(() -> deliver(error));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        List<String> all = manager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (all.contains(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    private void deliver(AMapLocation location) {
        if (!started && location.getErrorCode() == 0) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
