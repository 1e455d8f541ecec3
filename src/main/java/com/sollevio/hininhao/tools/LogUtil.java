/*
 * Forwards messages to android.util.Log at error or info level only when BuildConfig.DEBUG is set;
 * the one-argument forms use the tag "hininhao", and a null message is printed as "null".
 */
package com.sollevio.hininhao.tools;

import android.util.Log;

import com.sollevio.hininhao.BuildConfig;

/**
 * 日志工具，只在DEBUG时输出
 */
public class LogUtil {
    private static final String TAG = "hininhao";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
