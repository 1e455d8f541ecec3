package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' old API (com.hjq.permissions), which no registry serves: the request's outcome. */
public interface OnPermission {
    /** Some or all permissions are granted; isAll tells which. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions are denied; quick means at least one of them is denied for good. */
    void noPermission(List<String> denied, boolean quick);
}
