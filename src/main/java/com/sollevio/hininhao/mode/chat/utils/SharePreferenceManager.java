/*
 * Stores the cached avatar path under a single key in the JChat_configs preferences file. apply
 * writes it asynchronously, and passing null removes the key.
 */
package com.sollevio.hininhao.mode.chat.utils;

import android.content.Context;

import com.sollevio.hininhao.App;

/**
 * IM相关的本地缓存
 */
public class SharePreferenceManager {
    private static final String FILE_NAME = "JChat_configs";
    private static final String CACHED_AVATAR_PATH = "CachedAvatarPath";

    public static void setCachedAvatarPath(String path) {
        App.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(CACHED_AVATAR_PATH, path).apply();
    }
}
