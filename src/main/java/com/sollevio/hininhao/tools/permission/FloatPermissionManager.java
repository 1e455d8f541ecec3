/*
 * Checks and requests the permission to draw over other apps. Below API 23 checkPermission is
 * always true; applyPermission only opens the system overlay settings for this package, so the
 * result must be checked again when the user returns.
 */
package com.sollevio.hininhao.tools.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限：检查与跳转到系统设置申请
 */
public class FloatPermissionManager {

    public boolean checkPermission(Context context) {
        //6.0以下安装时即授予
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public void applyPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
