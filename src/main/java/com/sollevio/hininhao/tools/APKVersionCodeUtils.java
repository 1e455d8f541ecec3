/*
 * Reads the version name of the installed package that belongs to the given context. If the
 * package cannot be found, it prints the stack trace and returns an empty string.
 */
package com.sollevio.hininhao.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装的版本
 */
public class APKVersionCodeUtils {

    //版本名，对应AndroidManifest.xml中的android:versionName
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
