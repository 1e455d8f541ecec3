/*
 * Records a username and AppKey pair as a true flag in the JChat_users preferences file, under the
 * key "username@appKey". save writes the flag asynchronously with apply. getUser returns a new
 * entry only when that flag is true, and returns null otherwise.
 */
package com.sollevio.hininhao.mode.chat.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollevio.hininhao.App;

/**
 * 本地记录已登录过的IM用户（用户名 + AppKey）
 */
public class UserEntry {
    private static final String FILE_NAME = "JChat_users";

    public String username;
    public String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    public void save() {
        prefs().edit().putBoolean(username + "@" + appKey, true).apply();
    }

    public static UserEntry getUser(String username, String appKey) {
        if (prefs().getBoolean(username + "@" + appKey, false)) {
            return new UserEntry(username, appKey);
        }
        return null;
    }

    private static SharedPreferences prefs() {
        return App.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
