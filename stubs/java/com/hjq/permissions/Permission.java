package com.hjq.permissions;

import android.Manifest;

/** Stand-in for XXPermissions' old API (com.hjq.permissions), which no registry serves: the permission names. */
public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
}
