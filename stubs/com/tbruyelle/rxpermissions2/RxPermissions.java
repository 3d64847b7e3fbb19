// Stand-in for RxPermissions (not served): asks Android for the permissions through a headless
// support fragment of the activity (ActivityCompat's request, answered in its
// onRequestPermissionsResult); permissions already granted answer at once.
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.List;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for all the permissions when subscribed and emits one Permission: granted when all are,
     * showing the rationale when any denied one should.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // With no permissions, this stub emits one granted answer that names none, while
        // RxPermissions throws IllegalArgumentException for an empty list.
        return Observable.create(emitter -> fragment().request(permissions, results -> {
            String[] names = new String[results.size()];
            boolean granted = true;
            boolean rationale = false;
            for (int i = 0; i < results.size(); i++) {
                Permission p = results.get(i);
                names[i] = p.name;
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            emitter.onNext(new Permission(TextUtils.join(", ", names), granted, rationale));
            emitter.onComplete();
        }));
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Receives the answers for one request, in the order the permissions were asked. */
    interface Answer {
        void onAnswer(List<Permission> results);
    }
}
