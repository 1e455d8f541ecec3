package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions' old API (com.hjq.permissions), which no registry serves. Asks
 * Android's runtime permission request through a headless Fragment on the activity and reports
 * the result; permissions already granted are reported at once. With constantRequest() the
 * denied ones are asked again until they are granted or denied for good.
 */
public class XXPermissions {
    private final FragmentActivity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private boolean mConstant;

    private XXPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions constantRequest() {
        mConstant = true;
        return this;
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mGranted = granted;
        fragment.mConstant = mConstant;
        fragment.mCallback = callback;
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitNowAllowingStateLoss();
        fragment.ask(missing);
    }

    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Headless fragment that receives the permission result. */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5858;

        List<String> mGranted;
        boolean mConstant;
        OnPermission mCallback;
        private List<String> mAsked;

        void ask(List<String> permissions) {
            mAsked = permissions;
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // A cancelled request comes back with empty arrays: whatever has no grant counts as denied.
            List<String> answered = Arrays.asList(permissions);
            List<String> denied = new ArrayList<>();
            boolean quick = false;
            for (String permission : mAsked) {
                int i = answered.indexOf(permission);
                if (i >= 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mGranted.add(permission);
                } else {
                    denied.add(permission);
                    quick |= !shouldShowRequestPermissionRationale(permission);
                }
            }
            if (!denied.isEmpty() && mConstant && !quick) {
                ask(denied);
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                mCallback.hasPermission(mGranted, true);
                return;
            }
            if (!mGranted.isEmpty()) {
                mCallback.hasPermission(mGranted, false);
            }
            mCallback.noPermission(denied, quick);
        }
    }
}
