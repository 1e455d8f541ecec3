/*
 * Static accessors that return fixed app metadata: the package name, the version name and code, an
 * empty flavor string, and the debug flag read from BuildConfig.
 */
package com.sollevio.hininhao.mode.tool;

import com.sollevio.hininhao.BuildConfig;

public final class AppConfig {
    public static boolean isDebug(){
        return BuildConfig.DEBUG;
    }


    public static String getPackageName(){
            return "com.sollevio.hininhao";
    }


    public static String getVersionName() {
            return "1.0";
    }
    public static int getVersionCode() {
            return 4;
    }

    public static String getProductFlavors() {
            return "";
    }
}
