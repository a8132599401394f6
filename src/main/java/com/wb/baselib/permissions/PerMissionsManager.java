/*
 * Checks all asked permissions first and answers true at once when each is granted, also when none
 * is given; otherwise it adds a headless fragment that requests them, reports the result and
 * removes itself.
 */
package com.wb.baselib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.wb.baselib.permissions.interfaces.PerMissionCall;

/** Asks for runtime permissions and tells the caller whether all were granted. */
public class PerMissionsManager {
    public static PerMissionsManager newInstance() {
        return new PerMissionsManager();
    }

    public void getUserPerMissions(Activity a, PerMissionCall cb, String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(a, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            cb.userPerMissionStatus(true);
            return;
        }
        // The activity must be a FragmentActivity, because the cast used to reach its support
        // fragment manager throws otherwise.
        RequestFragment f = new RequestFragment();
        f.cb = cb;
        f.permissions = permissions;
        ((FragmentActivity) a).getSupportFragmentManager().beginTransaction().add(f, null).commitAllowingStateLoss();
    }

    /** Headless fragment that asks and receives the answer of the permission dialog. */
    public static class RequestFragment extends Fragment {
        PerMissionCall cb;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Requests as soon as the fragment is created, with request code 1; the answer comes
            // to onRequestPermissionsResult.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            // Removes itself before the callback runs.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            cb.userPerMissionStatus(granted);
        }
    }
}
