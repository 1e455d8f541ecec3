/*
 * Each value is stored as its String.valueOf text in the hininhao_sp file. A missing key reads
 * back as "", and each typed getter turns that into its own default. Writes use apply and finish
 * asynchronously.
 */
package com.sollevio.hininhao.mode.tool.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollevio.hininhao.App;

/**
 * SharedPreferences存取，键见SPUtilConfig。
 * 所有值都以文本保存，所以同一个键（如user_person_id）既能按int读也能按String读。
 */
public class SPUtil {
    private static final String FILE_NAME = "hininhao_sp";

    private static SharedPreferences sp() {
        return App.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        //null等同于删除该键
        sp().edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    /**
     * 没有保存过或不是数字时返回-1
     */
    public static int getInt(String key) {
        try {
            // A missing key gives "", which fails to parse, so this -1 cannot be told apart from a
            // stored -1.
            return Integer.parseInt(getString(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean getBoolean(String key) {
        // Only the text "true", in any letter case, reads as true. A missing key reads as false.
        return Boolean.parseBoolean(getString(key));
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
