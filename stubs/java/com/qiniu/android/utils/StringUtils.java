/** Stand-in for Qiniu's StringUtils (com.qiniu.android.utils). */
package com.qiniu.android.utils;

public final class StringUtils {
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
