// Stand-in for RxPermissions' headless fragment (not served): asks Android for permissions and hands
// each request's answers back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionsFragment extends Fragment {
    private final SparseArray<Pending> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    public PermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, RxPermissions.Answer answer) {
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty()) {
            List<Permission> results = new ArrayList<>();
            for (String permission : permissions) {
                results.add(new Permission(permission, true, false));
            }
            answer.onAnswer(results);
            return;
        }
        // Request codes of fragments must fit in 16 bits.
        int requestCode = nextRequestCode;
        // RxPermissions asks with one fixed request code and matches the answers by permission
        // name, but this stub gives each request its own code, cycling from 1 up to 65535 and back
        // to 1, so overlapping requests get separate answers.
        nextRequestCode = nextRequestCode % 0xffff + 1;
        pending.put(requestCode, new Pending(permissions, answer));
        requestPermissions(toAsk.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Pending request = pending.get(requestCode);
        if (request == null) {
            return;
        }
        pending.remove(requestCode);
        List<String> asked = Arrays.asList(permissions);
        List<Permission> results = new ArrayList<>();
        for (String permission : request.permissions) {
            int i = asked.indexOf(permission);
            if (i < 0) {
                // Granted before the request, so it was not asked.
                results.add(new Permission(permission, true, false));
            } else {
                boolean granted = i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results.add(new Permission(permission, granted,
                        !granted && shouldShowRequestPermissionRationale(permission)));
            }
        }
        request.answer.onAnswer(results);
    }

    private static final class Pending {
        final String[] permissions;
        final RxPermissions.Answer answer;

        Pending(String[] permissions, RxPermissions.Answer answer) {
            this.permissions = permissions;
            this.answer = answer;
        }
    }
}
