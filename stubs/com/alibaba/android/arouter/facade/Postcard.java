// Stand-in for ARouter's Postcard (the served router finds no routes here: it scans dex files):
// routes its path to the activity, among the app's manifest activities, whose @Route declares it,
// and starts it with the extras.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public final class Postcard {
    private static final String TAG = "ARouter";

    private final String path;
    private final String group;
    private final Context appContext;
    private Bundle extras = new Bundle();

    public Postcard(String path, Context appContext) {
        this.path = path;
        this.appContext = appContext;
        // The group is the first segment of the path: "/app/x/y" is in group "app".
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        int slash = trimmed.indexOf('/');
        this.group = slash > 0 ? trimmed.substring(0, slash) : trimmed;
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras = bundle;
        }
        return this;
    }

    public Object navigation() {
        return navigation(null, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        start(context, -1, callback);
        // Always null here, even on success; ARouter's navigation returns the fragment or provider
        // instance when the path leads to one of those rather than to an activity.
        return null;
    }

    /** Starts the activity for a result that comes back to {@code activity} under requestCode. */
    public void navigation(Activity activity, int requestCode) {
        start(activity, requestCode, null);
    }

    private void start(Context context, int requestCode, NavigationCallback callback) {
        Context from = context != null ? context : appContext;
        Class<?> target = findActivity(from);
        if (target == null) {
            Log.w(TAG, "There is no route matched: path = [" + path + "], group = [" + group + "]");
            if (callback != null) {
                callback.onLost(this);
            }
            return;
        }
        if (callback != null) {
            callback.onFound(this);
        }
        Intent intent = new Intent(from, target);
        intent.putExtras(extras);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
        if (callback != null) {
            callback.onArrival(this);
        }
    }

    /** The manifest activity of the app whose @Route path is this postcard's path, or null. */
    private Class<?> findActivity(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (info.activities == null) {
            return null;
        }
        // Only activities listed in the manifest can match here, found by reflection on @Route;
        // ARouter looks paths up in route tables generated at build time, so it also finds
        // fragments and providers.
        for (ActivityInfo activity : info.activities) {
            Class<?> type;
            try {
                type = Class.forName(activity.name, false, context.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            Route route = type.getAnnotation(Route.class);
            if (route != null && path.equals(route.path())) {
                return type;
            }
        }
        return null;
    }
}
