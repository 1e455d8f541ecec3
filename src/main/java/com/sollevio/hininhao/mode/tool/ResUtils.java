/*
 * Resource lookups through App.context, for code that has no Activity at hand. getColor goes
 * through ContextCompat so it works on every API level.
 */
package com.sollevio.hininhao.mode.tool;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.sollevio.hininhao.App;

/**
 * 通过应用Context取资源
 */
public class ResUtils {

    public static Resources getResources() {
        return App.context.getResources();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(App.context, colorRes);
    }

    public static String getString(int stringRes) {
        return App.context.getString(stringRes);
    }
}
